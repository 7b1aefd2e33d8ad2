package dialog.maker;

import android.content.DialogInterface;

// Closes the dialog, so that the host app goes on.
public class NeutralClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
