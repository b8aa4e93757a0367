package obtenix.app.com.livecencius;

import android.app.Activity;

import org.junit.Test;

/**
 * The app's start here (README): SplashScreenActivity under Robolectric with the local census
 * server, printing what the screen it reaches shows. Run with `mvn test -Dtest=AppStart`.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Activity screen = startApp();
        System.out.println("== " + screen.getClass().getSimpleName() + " (census server " + server.getUrl() + ")");
        System.out.println(texts(screen.getWindow().getDecorView()));
    }
}
