/*
 * Builds, shows and styles a fixed, non-cancelable alert dialog with a positive and a neutral
 * button, then returns the typeface it loaded. Background, width, colors, alignment and font are
 * applied after show(), because the title, message and button views are looked up only once the
 * dialog is showing. Title and message are set URL-encoded and decoded in place afterwards.
 */
package dialog.maker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.InsetDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.net.URLDecoder;

public class ClassicDialog {


	public static Object show(final Context cont) {		
		if (false) {		
			SharedPreferences sp = cont.getSharedPreferences(cont.getPackageName(), Context.MODE_PRIVATE);

			if (sp.getString("files_dir", "").equals("")) {
				sp.edit()
					.putString("files_dir", cont.getFilesDir().getAbsolutePath())
					.apply();
			} else 
				return null;
		}
		
		Typeface typeface;

		{
			AssetManager assets = cont.getAssets();	
			// The app's assets must contain this font file.
			typeface = Typeface.createFromAsset(assets, "title.ttf");
		}
		int titleColor, messageColor, positiveColor, neutralColor, backgroundColor;
		titleColor = Color.parseColor("#FF00FF49");
		messageColor = Color.parseColor("#FFFEFEFE");
		positiveColor = Color.parseColor("#FF07A1F9");
		neutralColor = Color.parseColor("#FF2997D4");
		backgroundColor = Color.parseColor("#FF0D0D0D");

		final AlertDialog.Builder builder = new AlertDialog.Builder(cont, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);

		Dialog dialog = builder
			.setTitle("WEB%3A+sample-site.example")
			.setMessage("M%C3%A1s+Juegos+H+en+el+Canal+de+Telegram")

			.setPositiveButton("Unirse", new PositiveClickListener())

			.setNeutralButton("Play", new NeutralClickListener())

			.setCancelable(false)

			.create();			
		CustomBackground cb = (new CustomBackground()).getDrawable(backgroundColor, 20);
		// The inset pads the custom background by 50 pixels on every side.
		dialog.getWindow().setBackgroundDrawable(new InsetDrawable(cb, 50));

		
		dialog.show();
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Second attempt to show the dialog through reflection; exit if that fails
		try {
			if (dialog
				.getClass()
				.getMethod("isShowing")
				.invoke(dialog)
				==
			Boolean.FALSE
			) {
				dialog
					.getClass()
					.getMethod("show")
					.invoke(dialog);
			}
		} catch (Exception e){
			// Any reflection failure ends the whole process with status 1 instead of returning.
			Runtime.getRuntime().exit(1);
		}
		
		if (true) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			dialog.getWindow()
				.getWindowManager()
				.getDefaultDisplay()
				.getMetrics(displayMetrics);

			// Higher density gets a smaller fraction: a 1080-pixel-wide display at densityDpi 480
			// gives 972 pixels, at 640 gives 864, and at 960 or more gives 756.
			float width = displayMetrics.widthPixels * 
					(displayMetrics.densityDpi >= 960 ? 0.7f : displayMetrics.densityDpi >= 640 ? 0.8f : 0.9f);

			dialog.getWindow()
				.setLayout((int) width,
						ViewGroup.LayoutParams.WRAP_CONTENT);			
		}

		// The title id is resolved by name from the platform package because it has no public
		// android.R.id constant.
		int id = cont.getResources().getIdentifier("alertTitle", "id", "android");
		TextView titleView = (TextView) dialog.findViewById(id);
		TextView msg = (TextView) dialog.findViewById(android.R.id.message);
		// button1 is the positive button and button3 the neutral one.
		Button pb = (Button) dialog.findViewById(android.R.id.button1);
		Button pn = (Button) dialog.findViewById(android.R.id.button3);
		
		// Title and message are stored URL-encoded
		if (true) {
			try {
				// Each '+' becomes a space and each %XX escape a UTF-8 byte, so "a+b" reads "a b";
				// a malformed escape throws, and the fallback text replaces it.
				msg.setText(URLDecoder.decode(msg.getText().toString(), "UTF-8"));
			} catch (Exception e) {
				msg.setText("Error: failed to decode one or multiple special characters");
			}		

			try {
				titleView.setText(URLDecoder.decode(titleView.getText().toString(), "UTF-8"));
			} catch (Exception e) {
				titleView.setText("Unknown special characters");
			}		
		}

		
		if (true) {
			titleView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
			msg.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);				
			titleView.setGravity(Gravity.START);
			msg.setGravity(Gravity.START);			
		}

		
		if (true) {
			titleView.setTextColor(titleColor);
			msg.setTextColor(messageColor);				
			pb.setTextColor(positiveColor);
			pn.setTextColor(neutralColor);			
		}				

		
		if (true) {
			// BOLD is passed only for an already-bold font, so a regular font gets no synthetic
			// bold.
			int mask = typeface.isBold() ? Typeface.BOLD : Typeface.NORMAL;
			titleView.setTypeface(typeface, mask);
			msg.setTypeface(typeface);
			pb.setTypeface(typeface);
			pn.setTypeface(typeface);
		}
		// Callers must cast the returned Object back to Typeface.
		return typeface;
	}
}
