// Stand-in for the ad SDK's initialiser: it reports at once that initialisation is done.
package app.init;

import android.content.Context;

public final class AdInitializer {
    private AdInitializer() {
    }

    public static void initialize(Context context, InitListener listener) {
        // Reports completion synchronously instead of after real SDK initialisation.
        listener.onInitialized(new InitStatus());
    }
}
