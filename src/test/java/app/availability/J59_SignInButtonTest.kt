/*
 * Checks that SignInButton, configured wide and dark, holds exactly one inner Button with the
 * sign-in text, passes clicks on it to its own listener with itself as the source view, and on a
 * colour change builds a new inner button that takes over the frame's disabled state.
 */
package app.availability

import android.app.Application
import android.view.View
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class J59_SignInButtonTest {

    @Test
    fun wideDarkButtonShowsItsTextAndHandsClicksOnWithItselfAsSource() {
        val button = SignInButton(RuntimeEnvironment.getApplication())
        button.configure(SignInButton.SIZE_WIDE, SignInButton.COLOR_DARK)
        assertEquals(1, button.childCount)
        val inner = button.getChildAt(0) as Button
        assertEquals("Sign in with Google", inner.text.toString())

        var source: View? = null
        button.setOnClickListener { source = it }
        // The click lands on the inner button, yet the listener set on the outer frame sees the
        // frame as the source.
        inner.performClick()
        assertSame(button, source)

        // A rebuild keeps one inner button and the frame's enabled state.
        button.isEnabled = false
        button.setColorScheme(SignInButton.COLOR_LIGHT)
        assertEquals(1, button.childCount)
        assertFalse(button.getChildAt(0).isEnabled)
        assertTrue(button.getChildAt(0) !== inner)
    }
}
