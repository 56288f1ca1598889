/*
 * Holds a mutable pair of float coordinates, read and written through the XX and YY accessors.
 */
package com.gc.materialdesign.utils;

public class MPoint {
float posX,posY;

public MPoint(float posX,float posY){
	this.posX=posX;
	this.posY=posY;
	
}
public MPoint(){}
public float getXX(){
	return posX;
}
public float getYY(){
	return posY;
}
public void setXX(float xx){
	this.posX=xx;
}
public void setYY(float yy){
	this.posY=yy;
}
}
