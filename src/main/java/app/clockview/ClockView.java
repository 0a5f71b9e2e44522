/*
 * Renders an analog clock from bitmaps. The constructor draws a face drawable, picked by an id
 * read from the preference store, into a bitmap once. onDraw scales that face and three hand
 * images to size*scale pixels square, centred on (centerX, centerY), and turns each hand by an
 * angle taken from the Calendar fields. Nothing is drawn while paint is null, and this class never
 * assigns paint, size, centerX or centerY itself.
 */
package app.clockview;

import compat.DrawableLoader;
import compat.PermissionCompat;

import prefs.PreferenceStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.util.Calendar;

import drawable.ClockDrawable;

public final class ClockView extends View {
	public final int unset;

	public final Bitmap face;
	public final Calendar calendar;
	public final PreferenceStore prefs;

	public float centerX;
	public float centerY;
	public float scale;

	public int size;
	public Paint paint;

	public ClockView(final Context context) {
		super(context);
		unset = -1;
		scale = 0;


		SharedPreferences sp = context.getSharedPreferences("DATE", Context.MODE_PRIVATE);
		sp.edit();

		calendar = Calendar.getInstance();

		prefs = new PreferenceStore(context, 1);

		// scale is the stored "Sizex" value plus 0.8, so a missing key (default 1) gives 1.8; with
		// size 200 the face is then drawn 360 pixels square.
		scale = sp.getFloat("Sizex",1) + 0.8f;


		int clockId = prefs.preferences.getInt("clocks", 2131230865);
		Object lock = PermissionCompat.LOCK;
		Drawable d = DrawableLoader.getDrawable(context, clockId);

		boolean isClockDrawable = d instanceof ClockDrawable;
		// The bitmap takes the drawable's intrinsic width and height, and the drawable is drawn
		// into it once, filling it, so onDraw only has to scale it.
		Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

		Canvas c = new Canvas(b);
		d.setBounds(0, 0, c.getWidth(), c.getHeight());
		d.draw(c);

		this.face = b;
	}

	/**
	 * Decodes the hand image, scales it to a size*scale square and rotates the canvas by rotation
	 * degrees about the centre before drawing. save/restore keeps the rotation from carrying over
	 * to the next hand. Example: size 200, scale 1.5 gives a 300 pixel square drawn from centerX -
	 * 150, centerY - 150.
	 */
	public final void drawHand(Canvas canvas, int handImageId, float scale, float rotation) {
		Bitmap hand = BitmapFactory.decodeResource(this.getResources(), handImageId);
		int half = size / 2;
		Bitmap scaledHand = Bitmap.createScaledBitmap(hand, (int) (size * scale), (int) (size * scale), false);
		canvas.save();
		canvas.rotate(rotation, centerX, centerY);
		canvas.drawBitmap(scaledHand, centerX - (half * scale), centerY - (half * scale), null);
		canvas.restore();
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		if (paint != null) {
			int half = size / 2;
			Bitmap scaledFace = Bitmap.createScaledBitmap(face, (int) (size * scale), (int) (size * scale), false);
			canvas.drawBitmap(scaledFace, centerX - (half * scale), centerY - (half * scale), null);

			float second = calendar.get(Calendar.SECOND);
			float minute = calendar.get(Calendar.MINUTE);
			float hour = calendar.get(Calendar.HOUR);

			// Seconds and minutes each move 6 degrees per unit, since 60 units make 360 degrees;
			// 15 seconds gives 90 degrees.
			float secondAngle = second * 6;
			float minuteAngle = minute * 6;
			// Calendar.HOUR runs 0 to 11. The hour hand moves 30 degrees per hour plus half a
			// degree per minute, so 3:30 gives 3*30 + 30/2 = 105 degrees.
			float hourAngle = minute / 2 + hour * 30; // 12 hr clock degrees

			// Hands are drawn hour, then minute, then second, so the second hand ends up on top;
			// each image id comes from the store, with a fixed default.
			drawHand(canvas, prefs.preferences.getInt("Hour", 2131231007), scale, hourAngle);
			drawHand(canvas, prefs.preferences.getInt("Minute", 2131231041), scale, minuteAngle);
			drawHand(canvas, prefs.preferences.getInt("Sec", 2131231196), scale, secondAngle);
			Log.d("kjmkl", size + "," + size + ":radius: ");
		}
	}
}
