/*
 * Shows one image full screen. On creation it sets up the toolbar with a back icon and the status
 * bar colour, reads an Image from the "imagedata" extra, shows its channel name as the title,
 * loads its URL with a progress indicator, and shows its caption.
 */
package welratec.trakzee.main.livecamera.twog_fourg

import android.os.Bundle
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.map.MarkerIconHelper
import app.ui.binding.FullScreenImageBinding2
import welratec.trakzee.models.Image

class Live2g4gFullScreenImageActivity: BaseActivity<FullScreenImageBinding2>(FullScreenImageBinding2::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back)

        // The cast throws if the extra is missing or is not an Image, so callers must put an Image
        // under this key.
        val image = intent.getSerializableExtra("imagedata") as Image
        setActionBarTitleText(image.channelName)
        MarkerIconHelper.loadImage(this, binding.fullScreenImage, binding.loadingProgress ,image.imageUrl)
        binding.channelDateTime.text = image.imageCaption
    }
}
