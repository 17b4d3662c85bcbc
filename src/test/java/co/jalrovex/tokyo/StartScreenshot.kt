package co.jalrovex.tokyo

import android.graphics.Bitmap
import android.graphics.Canvas
import co.jalrovex.tokyo.AppTestSupport.launch
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the backend stand-in, launches AppActivity and saves a PNG of the
 * first screen. `-Ddebug_test_screen=true` starts it with the test screen's debug extra.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreenshot : AppTest() {

    @Test
    fun saveFirstScreen() {
        run {
            val activity = launch(System.getProperty("debug_test_screen").toBoolean()).get()
            repeat(30) { AppTestSupport.idle(); Thread.sleep(100) } // lets the first data arrive
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot", "target/start-screen.png")).absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Start screen saved to $file")
        }
    }
}
