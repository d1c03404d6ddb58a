/*
 * Static entry point accepting the application and an initializer list; its body runs nothing.
 */
package app.init;

import android.app.Application;

import java.util.List;

public class AppInitializer {

    public static void initialize(Application application, List<Object> initializers) {
    }
}
