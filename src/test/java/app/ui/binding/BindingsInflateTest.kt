/*
 * Finds every top-level class in the binding package by listing the class files beside
 * AboutBinding's, calls each one's static inflate(LayoutInflater) reflectively under the app
 * theme, and collects one line per class whose inflate throws.
 */
package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.evbedor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class finds all of its views in the layout it inflates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val dir = File(AboutBinding::class.java.getResource("AboutBinding.class")!!.toURI()).parentFile
        // Names containing a dollar sign belong to nested classes, which are left out.
        val names = dir.list { _, name -> name.endsWith(".class") && '$' !in name }!!
        val failures = names.sorted().mapNotNull { file ->
            val binding = Class.forName("app.ui.binding." + file.removeSuffix(".class"))
            try {
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.cause}"
            }
        }
        // The count guards against the directory scan finding fewer classes than exist; joining
        // the failures into one string makes a failing assertion list all of them at once.
        assertEquals(383, names.size)
        assertEquals("", failures.joinToString("\n"))
    }
}
