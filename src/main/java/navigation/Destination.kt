/*
 * Maps navigation routes to plain strings. The login flow's alias objects return the route string
 * of the object they point at, and TwoFactor adds an isError query argument. Browser and Retry
 * both resolve to the same login form route.
 */
package navigation

/**
 * Routes of the app's Compose navigation. The login flow's routes are the `*Route` objects; the
 * view model's names (Browser, Register, Password, Retry, TwoFactor) point at them.
 */
sealed class Destination(val route: String) {
    sealed class Login(route: String) : Destination(route) {
        data object ExistingUserLoginRoute : Login("ExistingUserLogin")
        data object NewUserLoginRoute : Login("NewUserLogin")
        data object NewUserEmailRoute : Login("NewUserEmail")
        data object NewUserPasswordRoute : Login("NewUserPassword")
        data object TwoFactorRoute : Login("TwoFactor")
        data object FplEmailExplanationRoute : Login("FplEmailExplanation")

        /** The login form (email and password). */
        data object Browser {
            fun get() = NewUserLoginRoute.route
        }

        data object Register {
            fun get() = NewUserEmailRoute.route
        }

        data object Password {
            fun get() = NewUserPasswordRoute.route
        }

        /** A new attempt starts from the login form. */
        data object Retry {
            fun get() = NewUserLoginRoute.route
        }

        data object TwoFactor {
            /**
             * Builds the route with its argument, for example TwoFactor?isError=true. With no
             * argument it gives TwoFactor?isError=false.
             */
            fun get(shouldShowError: Boolean = false) = "${TwoFactorRoute.route}?isError=$shouldShowError"
        }
    }
}
