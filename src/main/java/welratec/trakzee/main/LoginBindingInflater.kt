package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityLoginBinding

object LoginBindingInflater : (LayoutInflater) -> ActivityLoginBinding {
    override fun invoke(li: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(li)
    }
}
// Helper class for binding inflation
