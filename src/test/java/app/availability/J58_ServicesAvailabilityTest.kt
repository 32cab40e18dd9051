/*
 * Robolectric tests of the services availability helpers and of package signature checks, run
 * where neither the store package nor the Google Play services package is installed. The first
 * test goes from the status reported for the app's own environment to its error string, then to
 * the repair intents built for a missing and for a disabled package, and ends with an
 * ErrorDialogFragment that shows a given dialog and reports its cancel. The second test builds
 * ByteCertificate values from the app's own installed signature and expects the verifier to reject
 * the package, both through throwIfFailed and through the safe variant.
 */
package app.availability

import android.app.AlertDialog
import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class J58_ServicesAvailabilityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun ownPackageCheckGivesAnErrorThatItsDialogShows() {
        val availability = ServicesAvailability.getInstance()
        // Neither the store nor the services package is installed here.
        val status = availability.getClientVersion(context)
        // With no services package present, the version check yields SERVICE_INVALID, an error
        // with no repair intent, so buildErrorIntent gives null for it.
        assertEquals(ConnectionResult.SERVICE_INVALID, status)
        assertEquals("SERVICE_INVALID", availability.getErrorString(status))
        assertNull(availability.buildErrorIntent(context, status, null))

        // A missing package is fixed on its store page, tracked by this app's package and version.
        val fix = availability.buildErrorIntent(context, ConnectionResult.SERVICE_MISSING, "dlg")!!
        // The version code is read because the expected campaign id joins the library's client
        // version, the tag passed in, the package name and this version code with dashes after a
        // gcore_ prefix.
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        assertEquals("com.android.vending", fix.`package`)
        assertEquals("gcore_${ServicesAvailability.clientVersion}-dlg-${context.packageName}-$versionCode",
            fix.data!!.getQueryParameter("pcampaignid"))
        // A disabled one on its settings page.
        assertEquals("package:com.google.android.gms",
            availability.buildErrorIntent(context, ConnectionResult.SERVICE_DISABLED, null)!!.data.toString())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AlertDialog.Builder(activity).setMessage(availability.getErrorString(status)).create()
        var cancelled = false
        ErrorDialogFragment.newInstanceWithListener(dialog) { cancelled = true }
            .show(activity.supportFragmentManager, "error")
        // The fragment transaction and the dialog's show are posted, so the main looper must run
        // before the dialog can be found.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
        dialog.cancel()
        // The cancel callback also comes through the looper, so it is idled again before the flag
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled)
    }

    @Test
    fun verifierAnswersOnPackageSignatures() {
        // Robolectric's package info can be edited, so the test gives its own package a signature
        // that getPackageInfo with GET_SIGNATURES then returns.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures =
            arrayOf(Signature("308201a2a003020102020475e1c0b8300d06092a864886f70d01010b05003013"))
        @Suppress("DEPRECATION")
        val signed = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!![0].toByteArray()
        val known = ByteCertificate(signed)
        // Equality goes by the bytes' content, so a copied array gives an equal certificate.
        assertEquals(known, ByteCertificate(signed.copyOf()))
        // Same first 25 bytes, so the same hash, but other bytes after them.
        assertNotEquals(known, ByteCertificate(signed + 1))

        // No certificate list is known here, so the package is not verified, and the retry says so too.
        val verifier = PackageSignatureVerifier()
        val result = verifier.verifyPackage(context, context.packageName)
        assertFalse(result.isSuccess)
        // throwIfFailed turns the failed result into a SecurityException whose message starts with
        // a fixed prefix.
        val error = assertThrows(SecurityException::class.java) { result.throwIfFailed() }
        assertTrue(error.message!!.startsWith("PackageVerificationRslt: "))
        assertFalse(verifier.verifyPackageSafely(context, context.packageName).isSuccess)
    }
}
