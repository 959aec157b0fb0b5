/*
 * Gives LoginActivity's base class a function that inflates LoginActivityBinding from a
 * LayoutInflater.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import app.ui.binding.LoginActivityBinding

object LoginBindingInflater : (LayoutInflater) -> LoginActivityBinding {
    override fun invoke(li: LayoutInflater): LoginActivityBinding {
        return LoginActivityBinding.inflate(li)
    }
}
// Helper class for binding inflation
