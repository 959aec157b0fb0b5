/*
 * When the save menu item is tapped, the three password fields are checked. If they pass and the
 * device is online, SettingViewModel is asked to change the password while a progress view shows.
 * The observed result hides the progress. On success it shows the server's message and pops back;
 * on failure it shows the error. A switch toggles all three fields between hidden and visible
 * text.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.dashboard2.SettingViewModel
import app.filter.BaseBindingFragment
import app.map2.ViewResult
import app.ui.binding.ChangePasswordBinding
import app.util.showError2
import com.rmadeindia.rvms.bike.R

/** Settings: the user's password changed with the server (old, new and retyped password). */
class ChangePasswordFragment : BaseBindingFragment<ChangePasswordBinding>(
    ChangePasswordBinding::inflateAndAttach
) {

    private val viewModel: SettingViewModel by viewModels()

    override fun getReportKey(): String = "ChangePassword"

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        setActionBarTitle(getString(R.string.settings_change_password))
        binding.swShowPass.setOnCheckedChangeListener { _, isChecked ->
            val type = InputType.TYPE_CLASS_TEXT or if (isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.edOldPass.inputType = type
            binding.edNewPass.inputType = type
            binding.edRetypePass.inputType = type
        }
        // A result comes only after changePassword was called. Hiding the progress first covers
        // both outcomes, and any other state matches no branch.
        viewModel.passwordResult.observe(viewLifecycleOwner) {
            setProgressVisible(false)
            when (it) {
                is ViewResult.Success -> {
                    showToast(it.data)
                    NavHostFragment.findNavController(this).popBackStack()
                }
                is ViewResult.Failure -> showError2(it, requireActivity())
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu removes items added by the host, so only the save action shows.
        menu.clear()
        inflater.inflate(R.menu.menu_setting_save, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_save) return super.onOptionsItemSelected(item)
        val oldPassword = binding.edOldPass.text.toString()
        val newPassword = binding.edNewPass.text.toString()
        // The checks run in order and only the first failing message is shown. For example, old
        // "x", new "abc" and retyped "abd" gives the mismatch message. The old password is never
        // compared with the new one.
        val message = when {
            oldPassword.isEmpty() -> getString(R.string.please_enter_password)
            newPassword.isEmpty() -> getString(R.string.password_validation_message)
            binding.edRetypePass.text.toString().isEmpty() -> getString(R.string.retype_password_validation_message)
            newPassword != binding.edRetypePass.text.toString() -> getString(R.string.password_retype_password_validation_message)
            else -> null
        }
        if (message != null) {
            showMessage(message)
        } else if (isInternetAvailable()) {
            setProgressVisible(true)
            viewModel.changePassword(oldPassword, newPassword)
        } else {
            showLocationDialog()
        }
        // The save item counts as handled in every branch, even when a check fails.
        return true
    }
}
