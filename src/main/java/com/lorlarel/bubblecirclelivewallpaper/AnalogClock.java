/*
 * Draws an animated wallpaper scene in a custom View: a background picked by preference, a set of
 * coloured bubbles that grow, fade and respawn, and short-lived bursts of eight dots that fly
 * outward. The constructor decodes the source bitmaps and reads the "bg" preference. The first
 * onDraw pass records the canvas size, builds 200 bitmap steps per colour and seeds the bubbles,
 * so it must run before any bubble work. Every later onDraw re-reads "bg" and "snow", repaints the
 * background, then advances and draws bubbles (DrawSnow) and bursts (drawStar). Bursts are queued
 * by JenerateStar(float, float) and kept in the parallel lists MainPoint and stage.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.gc.materialdesign.utils.MPoint;
import com.gc.materialdesign.utils.MyBitmap;
import com.gc.materialdesign.utils.MyPaint;

import java.util.ArrayList;
import java.util.Random;

public class AnalogClock extends View {
  private int Width, Height, bgColor;
  private String CurrantBack;
  private Bitmap Background;
  private Paint paint, paintTransparent;
  private int size;
  private Bitmap star, cloud;
  private Bitmap StarBit15, StarBit13, StarBit11, StarBit9, StarBit7, StarBit5, StarBit3, StarBit1;
  /**
   * X, Y and XYBitmap are parallel lists: entry i is bubble i's centre and its current bitmap.
   * JenerateStar() clears and refills all three to the same length, and DrawSnow reads them by the
   * same index.
   */
  private ArrayList<Float> X = new ArrayList<>();
  private ArrayList<Float> Y = new ArrayList<>();
  private ArrayList<Bitmap> XYBitmap = new ArrayList<>();
  /**
   * Scratch value for DrawSnow, overwritten on each match: the list index of the bubble's next
   * growth step.
   */
  private int nextIndex;
  /**
   * stage and MainPoint are parallel: entry i is burst i's stage (1 to 8 while moving, 9 once
   * finished) and its eight dot positions. They are appended together and removed together at the
   * front.
   */
  private ArrayList<Integer> stage = new ArrayList<>();
  ArrayList<ArrayList<MPoint>> MainPoint = new ArrayList<>();
  private Bitmap CircleBmpRed, CircleBmpBlue, CircleBmpGreen, CircleBmpYellow;
  /**
   * Each colour list is empty until the first onDraw, then holds 200 entries, where index j was
   * built with j + 1, j + 1. Bubbles walk through these by object reference, not by size.
   */
  private ArrayList<MyBitmap> myBitmapRed = new ArrayList<>();
  private ArrayList<MyBitmap> myBitmapBlue = new ArrayList<>();
  private ArrayList<MyBitmap> myBitmapGreen = new ArrayList<>();
  private ArrayList<MyBitmap> myBitmapYellow = new ArrayList<>();
  private int bubbleAlpha, expectedColour;
  /**
   * Stays true until the first onDraw has done the one-time setup that needs the canvas size.
   */
  private boolean flag = true;
  private String TempBack, CurrantSnow, TempSnow;
  private SharedPreferences myPreference;


  /**
   * Set by drawStar when a burst goes past stage 8, and cleared once the front burst has been
   * removed.
   */
  private boolean flagRemove = false;

  //S1 = Stage 1
  private float inc = 0;
  /**
   * inc and K11 must stay declared above the arrays. Java runs field initializers in textual
   * order, so the arrays read inc = 0 and K11 = 1 and hold only 1, 0 and -1. Declared below them,
   * both would still be 0 when the arrays are filled.
   */
  private int K11 = 1;
  /**
   * Starts at 1 so that the first stage change happens on the 10th call to advanceStage.
   */
  private int stageFrameCount = 1;
  /**
   * SetStage reads S1 only at index 0, S2 only at index 1, and so on up to S8 at index 7. Each
   * pair therefore supplies one step: for example S3 gives point 2 the step (+1, -1).
   */
  private float[] S1_incXX = {inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11};
  private float[] S1_incYY = {inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11};
  private float[] S2_incXX = {inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11};
  private float[] S2_incYY = {inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc};
  private float[] S3_incXX = {inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11};
  private float[] S3_incYY = {inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc + K11, inc - K11, inc - K11,};
  private float[] S4_incXX = {inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc};
  private float[] S4_incYY = {inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc + K11, inc - K11, inc - K11,};
  private float[] S5_incXX = {inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc + K11, inc - K11, inc - K11,};
  private float[] S5_incYY = {inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc + K11, inc - K11, inc - K11,};
  private float[] S6_incXX = {inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc - K11};
  private float[] S6_incYY = {inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc};
  private float[] S7_incXX = {inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc - K11, inc - K11};
  private float[] S7_incYY = {inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11};
  private float[] S8_incXX = {inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc, inc};
  private float[] S8_incYY = {inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11, inc + K11};


  private Random rand;

  /**
   * Order matters: myPreference must be set before SetDataFromPreferance reads it, and cloud must
   * be decoded before scaleImages scales it.
   */
  public AnalogClock(Context context) {
    super(context);
    myPreference = PreferenceManager.getDefaultSharedPreferences(context);
    SetDataFromPreferance();
    rand = new Random();
    bgColor = Color.parseColor("#C0C0C0");
    paint = new Paint();
    paintTransparent = new Paint();
    paintTransparent.setAlpha(90);
    cloud = BitmapFactory.decodeResource(getResources(), R.drawable.cloud);
    CircleBmpRed = BitmapFactory.decodeResource(getResources(), R.drawable.red);
    CircleBmpBlue = BitmapFactory.decodeResource(getResources(), R.drawable.blue);
    CircleBmpGreen = BitmapFactory.decodeResource(getResources(), R.drawable.green);
    CircleBmpYellow = BitmapFactory.decodeResource(getResources(), R.drawable.yellow);
    scaleImages();

  }

  private void SetDataFromPreferance() {

    /*
      Set Back Round Image in Analog Clock View
    */

    String Pref_Back = myPreference.getString("bg", "12345");
    // "12345" is the default when "bg" is absent, so a missing preference shows back1. Any value
    // other than "1" to "6" falls through to back7.
    if (Pref_Back.equals("12345") || Pref_Back.equals("1")) {
      SetBack(R.drawable.back1);
    } else if (Pref_Back.equals("2")) {
      SetBack(R.drawable.back2);
    } else if (Pref_Back.equals("3")) {
      SetBack(R.drawable.back3);
    } else if (Pref_Back.equals("4")) {
      SetBack(R.drawable.back4);
    } else if (Pref_Back.equals("5")) {
      SetBack(R.drawable.back5);
    } else if (Pref_Back.equals("6")) {
      SetBack(R.drawable.back6);
    } else {
      SetBack(R.drawable.back7);
    }
    CurrantBack = Pref_Back;
  }

  private void SetBack(int back) {
    /*
      Decode the given drawable resource and store it in Bitmap Background
     */
    Background = BitmapFactory.decodeResource(getResources(), back);
  }


  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning true claims every touch gesture, so this view also receives the later move and up
    // events. Nothing else is done with them.
    return true;
  }


  /**
   * Precondition: the first onDraw must have run. rand.nextInt(Width) throws while Width is still
   * 0, and the get calls below index colour lists that are empty until then.
   */
  public void JenerateStar() {

    String Pref_Back = myPreference.getString("snow", "12345");
    // Recording the applied value lets onDraw compare it with the stored "snow" preference and
    // reseed only when it changes.
    CurrantSnow = Pref_Back;
    // "1" gives 8 bubbles, "2" or a missing value gives 12, and anything else gives 16. size is
    // always one of these three, so exactly one branch below fills XYBitmap to match the lengths
    // of X and Y.
    if (Pref_Back.equals("1")) {
      size = 8;
    } else if (Pref_Back.equals("2") || Pref_Back.equals("12345")) {
      size = 12;
    } else {
      size = 16;
    }

    X.clear();
    Y.clear();
    XYBitmap.clear();
    for (int i = 0; i < size; i++) {
      // Adding 0.5f puts each centre in the range 0.5 to Width - 0.5 (and likewise for Height).
      X.add(rand.nextInt(Width) + 0.5f);
      Y.add(rand.nextInt(Height) + 0.5f);
    }

    // Starting indices are spread across the 200 steps so the bubbles are not all the same size.
    // Colours repeat red, green, blue, yellow, which the expectedColour cycle in DrawSnow() depends
    // on.
    if (size == 8) {
      XYBitmap.add(myBitmapRed.get(25).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(50).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(75).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(100).getMbitmap());
      XYBitmap.add(myBitmapRed.get(125).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(150).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(175).getMbitmap());
      // Index 199 is the last step, so this bubble wraps and respawns on the very first DrawSnow.
      XYBitmap.add(myBitmapYellow.get(199).getMbitmap());

    } else if (size == 12) {
      XYBitmap.add(myBitmapRed.get(16).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(32).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(48).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(64).getMbitmap());

      XYBitmap.add(myBitmapRed.get(80).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(96).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(116).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(132).getMbitmap());

      XYBitmap.add(myBitmapRed.get(148).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(164).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(180).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(196).getMbitmap());

    } else if (size == 16) {
      XYBitmap.add(myBitmapRed.get(12).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(24).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(36).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(48).getMbitmap());

      XYBitmap.add(myBitmapRed.get(60).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(72).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(84).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(96).getMbitmap());

      XYBitmap.add(myBitmapRed.get(112).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(124).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(136).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(148).getMbitmap());

      XYBitmap.add(myBitmapRed.get(160).getMbitmap());
      XYBitmap.add(myBitmapGreen.get(172).getMbitmap());
      XYBitmap.add(myBitmapBlue.get(184).getMbitmap());
      XYBitmap.add(myBitmapYellow.get(196).getMbitmap());
    }
  }

  @SuppressLint("DrawAllocation")
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The canvas size is not known in the constructor, so setup that depends on it waits for the
    // first frame.
    if (flag) {
      Width = canvas.getWidth();
      Height = canvas.getHeight();
      Background = Bitmap.createScaledBitmap(Background, Width, Height, false);
      star = Bitmap.createScaledBitmap(cloud, 2, 2, false);

      // With k from 1 to 200, list index j holds step j + 1. The list length of 200 sets each
      // bubble's cycle to 200 frames before it respawns.
      for (int k = 1; k <= 200; k++) {
        myBitmapRed.add(new MyBitmap(CircleBmpRed, k, k));
        myBitmapGreen.add(new MyBitmap(CircleBmpGreen, k, k));
        myBitmapBlue.add(new MyBitmap(CircleBmpBlue, k, k));
        myBitmapYellow.add(new MyBitmap(CircleBmpYellow, k, k));
      }

      // Runs only after the colour lists are filled, because it indexes them up to 199.
      JenerateStar();
      flag = false;
    }

    if (paint != null) {
      canvas.drawColor(bgColor);

      // Re-read on every frame, so a changed background appears on the next frame. The bitmap is
      // decoded and rescaled each time.
      TempBack = myPreference.getString("bg", "12345");
      if (TempBack.equals("12345") || TempBack.equals("1")) {
        SetBack(R.drawable.back1);
      } else if (TempBack.equals("2")) {
        SetBack(R.drawable.back2);
      } else if (TempBack.equals("3")) {
        SetBack(R.drawable.back3);
      } else if (TempBack.equals("4")) {
        SetBack(R.drawable.back4);
      } else if (TempBack.equals("5")) {
        SetBack(R.drawable.back5);
      } else if (TempBack.equals("6")) {
        SetBack(R.drawable.back6);
      } else {
        SetBack(R.drawable.back7);
      }
      CurrantBack = TempBack;
      // Rescaling is needed again here because SetBack has just replaced Background with an
      // unscaled decode.
      Background = Bitmap.createScaledBitmap(Background, Width, Height, false);
      canvas.drawBitmap(Background, 0, 0, null);
      TempSnow = myPreference.getString("snow", "12345");

      // JenerateStar() updates CurrantSnow, so this fires once per preference change rather than
      // on every frame.
      if (!TempSnow.equals(CurrantSnow)) {
        JenerateStar();
      }

      // Bubbles are drawn first, so bursts appear on top of them.
      DrawSnow(canvas);
      drawStar(canvas);
    }
  }

  /**
   * stageFrameCount is one counter shared by all bursts, and every call bumps it. Only every 10th
   * call overall advances a stage. With one burst that is one stage per 10 frames; with several
   * bursts, stages advance faster in total but unevenly between them.
   */
  private void advanceStage(int pos, int m) {
    // Worked example with one burst: calls 1 to 9 only raise the counter, and the 10th call sets
    // the new stage and resets the counter to 1.
    if (stageFrameCount == 10) {
      stage.set(pos, m);
      stageFrameCount = 1;
    } else {
      stageFrameCount++;
    }
  }

  /**
   * For each burst, moves its dots one step and picks a dot bitmap by stage, from 13 px at stage 1
   * down to 2 px at stage 8, then draws all eight dots. One burst stays 10 frames in each stage.
   */
  private void drawStar(Canvas canvas) {

    for (int i = 0; i < MainPoint.size(); i++) {
      if (stage.get(i) == 1) {
        SetStage(i, S1_incXX, S1_incYY);
        star = StarBit1;
        advanceStage(i, 2);
      } else if (stage.get(i) == 2) {
        SetStage(i, S2_incXX, S2_incYY);
        star = StarBit3;
        advanceStage(i, 3);
      } else if (stage.get(i) == 3) {
        SetStage(i, S3_incXX, S3_incYY);
        star = StarBit5;
        advanceStage(i, 4);
      } else if (stage.get(i) == 4) {
        SetStage(i, S4_incXX, S4_incYY);
        star = StarBit7;
        advanceStage(i, 5);
      } else if (stage.get(i) == 5) {
        SetStage(i, S5_incXX, S5_incYY);
        star = StarBit9;
        advanceStage(i, 6);
      } else if (stage.get(i) == 6) {
        SetStage(i, S6_incXX, S6_incYY);
        star = StarBit11;
        advanceStage(i, 7);
      } else if (stage.get(i) == 7) {
        SetStage(i, S7_incXX, S7_incYY);
        star = StarBit13;
        advanceStage(i, 8);
      } else if (stage.get(i) == 8) {
        SetStage(i, S8_incXX, S8_incYY);
        star = StarBit15;
        advanceStage(i, 9);
      } else {
        // star is not updated in this branch, so the finished burst's dots are drawn once more
        // with whichever bitmap star last held.
        flagRemove = true;
      }

      for (int j = 0; j < 8; j++) {
        canvas.drawBitmap(star, MainPoint.get(i).get(j).getXX(), MainPoint.get(i).get(j).getYY(), null);
      }
    }
    // Removal waits until after the loop so indices do not shift mid-iteration. It removes only
    // entry 0, the earliest-added burst, and at most one burst per frame.
    if (flagRemove) {
      MainPoint.remove(0);
      stage.remove(0);
      flagRemove = false;
    }


  }

  /**
   * Point i moves by the pair S(i+1) at index i, which steps it 1 px outward in its own direction
   * each frame: point 0 by (+1, +1), point 1 by (+1, 0), point 2 by (+1, -1), point 3 by (0, -1),
   * point 4 by (-1, -1), point 5 by (-1, 0), point 6 by (-1, +1) and point 7 by (0, +1).
   */
  private void SetStage(int mainPosition, float[] incXX, float[] incYY) {
    ArrayList<MPoint> pointArray = new ArrayList<>();
    for (int i = 0; i < 8; i++) {
      MPoint p1 = new MPoint();
      if (i == 0) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S1_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S1_incYY[i]);
        pointArray.add(p1);
      } else if (i == 1) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S2_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S2_incYY[i]);
        pointArray.add(p1);
      } else if (i == 2) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S3_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S3_incYY[i]);
        pointArray.add(p1);
      } else if (i == 3) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S4_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S4_incYY[i]);
        pointArray.add(p1);
      } else if (i == 4) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S5_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S5_incYY[i]);
        pointArray.add(p1);
      } else if (i == 5) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S6_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S6_incYY[i]);
        pointArray.add(p1);
      } else if (i == 6) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S7_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S7_incYY[i]);
        pointArray.add(p1);
      } else if (i == 7) {
        p1.setXX(MainPoint.get(mainPosition).get(i).getXX() + S8_incXX[i]);
        p1.setYY(MainPoint.get(mainPosition).get(i).getYY() + S8_incYY[i]);
        pointArray.add(p1);
      }

    }
    // A new list replaces the old one, so the next frame starts from the moved positions. Movement
    // happens on every call, whether or not the stage changes.
    MainPoint.set(mainPosition, pointArray);
  }


  /**
   * Appends a burst at stage 1 with eight dots 10 px from (X2, Y2) in the eight compass
   * directions. The order matches SetStage's directions. Example: for a touch at (100, 100), dot 0
   * starts at (110, 110) and, as the only burst, reaches (190, 190) after 80 frames.
   */
  public void JenerateStar(float X2, float Y2) {

    MPoint p1 = new MPoint(X2 + 10, Y2 + 10);
    MPoint p2 = new MPoint(X2 + 10, Y2);
    MPoint p3 = new MPoint(X2 + 10, Y2 - 10);
    MPoint p4 = new MPoint(X2, Y2 - 10);
    MPoint p5 = new MPoint(X2 - 10, Y2 - 10);
    MPoint p6 = new MPoint(X2 - 10, Y2);
    MPoint p7 = new MPoint(X2 - 10, Y2 + 10);
    MPoint p8 = new MPoint(X2, Y2 + 10);
    ArrayList<MPoint> pointArray = new ArrayList<>();

    pointArray.add(p1);
    pointArray.add(p2);
    pointArray.add(p3);
    pointArray.add(p4);
    pointArray.add(p5);
    pointArray.add(p6);
    pointArray.add(p7);
    pointArray.add(p8);
    stage.add(1);
    MainPoint.add(pointArray);
  }

  private void scaleImages() {
    // Stage 1 uses the largest dot (13 px) and stage 8 the smallest (2 px), so dots shrink as they
    // spread.
    StarBit1 = Bitmap.createScaledBitmap(cloud, 13, 13, false);
    StarBit3 = Bitmap.createScaledBitmap(cloud, 12, 12, false);
    StarBit5 = Bitmap.createScaledBitmap(cloud, 11, 11, false);
    StarBit7 = Bitmap.createScaledBitmap(cloud, 10, 10, false);
    StarBit9 = Bitmap.createScaledBitmap(cloud, 8, 8, false);
    StarBit11 = Bitmap.createScaledBitmap(cloud, 6, 6, false);
    StarBit13 = Bitmap.createScaledBitmap(cloud, 4, 4, false);
    StarBit15 = Bitmap.createScaledBitmap(cloud, 2, 2, false);
  }

  /**
   * Works in two passes: first it draws every bubble with an alpha derived from its width, then it
   * advances every bubble one growth step for the next frame.
   */
  private void DrawSnow(Canvas canvas) {

    for (int i = 0; i < X.size(); i++) {
      // Worked alpha: bubbleAlpha = 101 - ceil(width / 2). A width of 40 gives 81, a width of 41
      // gives 80, and a width of 200 gives 1, so larger bubbles are drawn fainter.
      if (XYBitmap.get(i).getWidth() % 2 == 0) {
        bubbleAlpha = 101 - (XYBitmap.get(i).getWidth() / 2);
      } else {
        bubbleAlpha = 101 - ((XYBitmap.get(i).getWidth() + 1) / 2);
      }
      // Subtracting half the width and height centres the bubble on (X, Y). The integer division
      // rounds an odd width's half down.
      canvas.drawBitmap(XYBitmap.get(i), X.get(i) - (XYBitmap.get(i).getWidth() / 2), Y.get(i) - (XYBitmap.get(i).getHeight() / 2), new MyPaint(bubbleAlpha).getMyPaint());
    }
    // Reset to red on every frame because XYBitmap always begins with a red bubble.
    expectedColour = 1;
    for (int i = 0; i < XYBitmap.size(); i++) {
      for (int j = 0; j < myBitmapRed.size(); j++) {
        // expectedColour walks red, green, blue, yellow and moves on only after a match. This relies
        // on XYBitmap holding colours in exactly that repeating order, as JenerateStar() adds them.
        // With any other order a bubble never matches, and it and every later bubble stop growing.
        switch (expectedColour) {
          case 1:
            // == compares references, so a match only works because XYBitmap holds the exact
            // objects taken from these lists.
            if (XYBitmap.get(i) == myBitmapRed.get(j).getMbitmap()) {
              nextIndex = j + 1;
              // Example: a red bubble at j = 199 gives nextIndex 200, which equals the list size.
              // It restarts at step 0 and jumps to a new random spot.
              if (nextIndex == myBitmapRed.size()) {
                nextIndex = 0;
                X.set(i, rand.nextInt(Width) + 0.5f);
                Y.set(i, rand.nextInt(Height) + 0.5f);
              }
              XYBitmap.set(i, myBitmapRed.get(nextIndex).getMbitmap());
              // Switching colour right after the match also makes the remaining j iterations
              // compare against the green list. The bubble's new red bitmap at j + 1 is therefore
              // not matched again, and the bubble advances only once per frame.
              expectedColour = 2;
            }
            break;
          case 2:
            if (XYBitmap.get(i) == myBitmapGreen.get(j).getMbitmap()) {
              nextIndex = j + 1;
              if (nextIndex == myBitmapGreen.size()) {
                nextIndex = 0;
                X.set(i, rand.nextInt(Width) + 0.5f);
                Y.set(i, rand.nextInt(Height) + 0.5f);
              }
              XYBitmap.set(i, myBitmapGreen.get(nextIndex).getMbitmap());
              expectedColour = 3;
            }
            break;
          case 3:
            if (XYBitmap.get(i) == myBitmapBlue.get(j).getMbitmap()) {
              nextIndex = j + 1;
              if (nextIndex == myBitmapBlue.size()) {
                nextIndex = 0;
                X.set(i, rand.nextInt(Width) + 0.5f);
                Y.set(i, rand.nextInt(Height) + 0.5f);
              }
              XYBitmap.set(i, myBitmapBlue.get(nextIndex).getMbitmap());
              expectedColour = 4;
            }
            break;
          case 4:
            if (XYBitmap.get(i) == myBitmapYellow.get(j).getMbitmap()) {
              nextIndex = j + 1;
              if (nextIndex == myBitmapYellow.size()) {
                nextIndex = 0;
                X.set(i, rand.nextInt(Width) + 0.5f);
                Y.set(i, rand.nextInt(Height) + 0.5f);
              }
              XYBitmap.set(i, myBitmapYellow.get(nextIndex).getMbitmap());
              expectedColour = 1;
            }
            break;
        }

      }
    }
  }
}
