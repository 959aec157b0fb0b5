/*
 * Shows the company's details in a bottom sheet. onCreateView starts observing the view model's
 * about-us result and then asks it to load. On success, five text views are filled; on failure,
 * the error is shown. Any other result state is ignored.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dashboard2.MainViewModel
import app.map2.ViewResult
import app.ui.binding.AboutUsBinding
import app.util.showError2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rmadeindia.rvms.bike.R

/** Settings' About row: the company's details that getAboutUsInfo answers, in a bottom sheet. */
class AboutUsBottomSheetDialog : BottomSheetDialogFragment() {

    private val viewModel: MainViewModel by viewModels()

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AboutUsBinding.inflate(inflater, container, false)
        // The observer is bound to the view's lifecycle, so a result that arrives after the
        // sheet's view is destroyed never touches the old binding.
        viewModel.aboutUsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ViewResult.Success -> binding.run {
                    tvCompanyName.text = result.data.companyName
                    tvAddress.text = result.data.address
                    tvContactNo.text = result.data.contactNo
                    tvEmail.text = result.data.email
                    tvWebsite.text = result.data.website
                }
                is ViewResult.Failure -> showError2(result, requireActivity())
                else -> {}
            }
        }
        // This runs on every onCreateView, so rebuilding the view asks for the data again.
        viewModel.loadAboutUs()
        return binding.root
    }
}
