/*
 * Groups three compile-time constants in a companion object for shared use.
 */
package mod.grave.stone.app.utils

class AppConstVAlues {

    companion object {

        const val OBJANIM_LIMIT = 100

        const val DELAYED_SPLASH = 3000

        const val KindOfSKu = "kriviyrih"

    }
}
