package utils

import androidx.appcompat.app.AppCompatActivity

/** Hides the screen's action bar, when the theme gives it one. */
fun AppCompatActivity.hideTheActionbar() {
    supportActionBar?.hide()
}
