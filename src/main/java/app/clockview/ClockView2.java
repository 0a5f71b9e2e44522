/*
 * Draws an analog clock as stacked bitmaps centred on a point that the caller supplies. The
 * constructor reads preferences for an optional Base64 custom image, a size multiplier and a clock
 * drawable resource, then renders that drawable once into faceBitmap. The caller must call
 * updateClock to set the centre, size, paint and time; onDraw draws nothing while paint is still
 * null. Each frame draws the custom image, then the face, then the hour, minute and second hands,
 * and each hand is rotated about the centre by drawHand.
 */
package app.clockview;

import compat.PermissionCompat;
import compat.DrawableLoader;
import drawable.ClockDrawable;
import app.callbacks.FullScreenContentCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public final class ClockView2 extends View {
   /**
    * Sentinel for updateClock's size argument that keeps the current radius.
    */
   public final int unsetValue = -1;
   public int radius;
   public final Bitmap faceBitmap;
   public float centerX;
   public float centerY;
   public final Calendar calendar;
   /**
    * Multiplier applied to radius for the face and hands; it is the stored "Sizex" plus 0.8, so
    * the default 1.0 gives 1.8.
    */
   public float scale = 0.0F;
   public Paint paint;
   public final Bitmap customBitmap;

   public ClockView2(Context context) {
      super(context);
      SharedPreferences datePrefs = context.getSharedPreferences("DATE", Context.MODE_PRIVATE);
      datePrefs.edit();
      this.calendar = Calendar.getInstance();
      SharedPreferences clockPrefs = context.getSharedPreferences("CLOCK", Context.MODE_PRIVATE);
      clockPrefs.edit();
      SharedPreferences myPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
      // When the key is absent, customBitmap stays null and onDraw skips that layer.
      String encodedBitmap = myPrefs.getString("bitmap_key", null);
      Bitmap decodedBitmap;
      if (encodedBitmap != null) {
         byte[] bitmapBytes = Base64.decode(encodedBitmap, Base64.DEFAULT);
         decodedBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
      } else {
         decodedBitmap = null;
      }

      this.customBitmap = decodedBitmap;
      float size = datePrefs.getFloat("Sizex", 1.0F);
      float sizeOffset = 0.8F;
      this.scale = size + sizeOffset;
      int clockResId = clockPrefs.getInt("clocks", 2131230865);
      Object lock = PermissionCompat.LOCK;
      // The face is rasterised here once at the drawable's intrinsic size, and onDraw rescales
      // that bitmap on every frame.
      Drawable clockDrawable = DrawableLoader.getDrawable(context, clockResId);
      boolean isClockDrawable = clockDrawable instanceof ClockDrawable;

      // Render the clock face drawable into a bitmap
      Bitmap faceImage = Bitmap.createBitmap(clockDrawable.getIntrinsicWidth(), clockDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      Canvas faceCanvas = new Canvas(faceImage);
      clockDrawable.setBounds(0, 0, faceCanvas.getWidth(), faceCanvas.getHeight());
      clockDrawable.draw(faceCanvas);
      this.faceBitmap = faceImage;
   }

   /**
    * Stores the centre, paint and time for the next onDraw; size is a diameter, so 200 gives
    * radius 100, and passing unsetValue leaves the radius as it was.
    */
   public final void updateClock(float x, float y, int size, Date date, Paint paint) {
      this.centerX = x;
      this.centerY = y;
      this.paint = paint;
      this.calendar.setTime(date);
      if (size != this.unsetValue) {
         Bitmap.createScaledBitmap(this.faceBitmap, size, size, false);
         this.radius = size / 2;
      }

   }

   /**
    * The hand becomes a square of side radius*handScale; with radius 100 and handScale 1.8 that is
    * 180, drawn at the centre minus 90 on each axis so it sits centred, then rotated clockwise by
    * angle degrees. The save/restore pair keeps the rotation from affecting later draws.
    */
   public final void drawHand(Canvas canvas, int handResId, float handScale, float angle) {
      Bitmap handBitmap = BitmapFactory.decodeResource(this.getResources(), handResId);
      int radius = this.radius;
      int halfRadius = radius / 2;
      handBitmap = Bitmap.createScaledBitmap(handBitmap, (int)(radius * handScale), (int)((float)radius * handScale), false);
      canvas.save();
      canvas.rotate(angle, this.centerX, this.centerY);
      canvas.drawBitmap(handBitmap, this.centerX - (float)halfRadius * handScale, this.centerY - handScale * (float)halfRadius, (Paint)null);
      canvas.restore();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Nothing is drawn until updateClock has supplied a paint.
      if (this.paint != null) {

         int height = this.radius;
         int width = this.radius;
         int halfRadius = this.radius / 2;
         float adjustedScale = this.scale * 0.8F; // Adjusting the scale to 80% of the current scale

         // Drawn first so that the face covers it; with radius 100 and scale 1.8, adjustedScale
         // 1.44 gives a 144-pixel square offset by 72, so it is centred too.
         if (this.customBitmap != null) {
            try {
               // Draw customBitmap at 80% of the clock scale
               Bitmap adjustedBitmap = Bitmap.createScaledBitmap(this.customBitmap, (int) (width * adjustedScale), (int) (height * adjustedScale), false);
               canvas.drawBitmap(adjustedBitmap, this.centerX - halfRadius * adjustedScale, this.centerY - halfRadius * adjustedScale, (Paint) null);
            } catch (NullPointerException e) {
               Log.e("CustomClockWallpaper", "NullPointerException caught: " + e.getMessage());
               e.printStackTrace(); // Log the stack trace
            }
         }

         // The face is a square of side radius*scale, shifted back by half its side so that it is
         // centred.
         Bitmap scaledFace = Bitmap.createScaledBitmap(this.faceBitmap, (int)((float)this.radius * this.scale), (int)((float)this.radius * this.scale), false);
         canvas.drawBitmap(scaledFace, this.centerX - (float)this.radius * this.scale / (float)2, this.centerY - (float)this.radius * this.scale / (float)2, (Paint)null);
         // HOUR is the 12-hour hour, 0 to 11.
         float seconds = this.calendar.get(Calendar.SECOND);
         float minutes = this.calendar.get(Calendar.MINUTE);
         float hours = this.calendar.get(Calendar.HOUR);
         // The hour hand moves 30 degrees per hour plus half a degree per minute, so 3:30 gives
         // 105; the minute and second hands move 6 degrees per unit, so 30 gives 180.
         this.drawHand(canvas, FullScreenContentCallback.hourHandId, this.scale, minutes / (float)2 + hours * (float)30);
         this.drawHand(canvas, FullScreenContentCallback.minuteHandId, this.scale, minutes * (float)6);
         this.drawHand(canvas, FullScreenContentCallback.secondHandId, this.scale, seconds * (float)6);
         Log.d("CustomClock", this.radius + "," + this.radius + ":radius: ");
      }
   }

}
