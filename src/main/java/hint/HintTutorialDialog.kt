package hint

import android.app.Dialog
import android.content.Context

/** The first-run hint shown over the single-vehicle screen; the screen only dismisses it. */
class HintTutorialDialog(context: Context) : Dialog(context)
