/*
 * Declares an AndroidViewModel that holds no state and defines no methods.
 */
package mod.grave.stone.ui.viewmoddelss

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SplashViewModel(application: Application) : AndroidViewModel(application){

}
