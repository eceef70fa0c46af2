/*
 * Hosts a view pager whose page is driven by the shared LiveDataObjects.viewPagerCurrentPage
 * value, with a bottom menu of two buttons for pages 0 and 1. The menu buttons and the back key
 * write to that value, and the observer set up in onCreate moves the pager, highlights the
 * matching button, and hides the menu on page 2. onCreate must inflate the binding before
 * setupViewPager, the observer or the click listeners touch it. onStop puts the shared page back
 * to 0.
 */
package mod.grave.stone.ui.userui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mod.grave.stone.R
import mod.grave.stone.databinding.ActivityMainBinding
import mod.grave.stone.ui.adapters.ViewPagerSwitcher
import mod.grave.stone.ui.alarmods.LiveDataObjects
import mod.grave.stone.ui.splash.MainViewModel

class Expansion : AppCompatActivity() {
    
    private lateinit var activityVM: MainViewModel
    private lateinit var rootViewBinding: ActivityMainBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Inflated first because setupViewPager, the observer and the click listeners all read
        // rootViewBinding, and reading a lateinit field before it is set throws.
        rootViewBinding = ActivityMainBinding.inflate(layoutInflater)
        // ViewModelProvider hands back the same MainViewModel for this activity across
        // configuration changes.
        activityVM = ViewModelProvider(this)[MainViewModel::class.java]
        
        setContentView(rootViewBinding.root)
        
        setupViewPager()
        activityVM.initDbFromAssets()
        
        // With this activity as owner, updates arrive only while it is at least started. Page 2
        // hides the bottom menu, while pages 0 and 1 highlight their button and show the menu.
        LiveDataObjects.viewPagerCurrentPage.observe(this, object :
            Observer<Int> {
            override fun onChanged(page: Int?) {
                rootViewBinding.viewPager.setCurrentItem(page!!, true)
                if (page == 2) {
                    rootViewBinding.linearLayout.visibility = View.GONE
                } else {
                    if (page == 0) highlightAllButton(
                        rootViewBinding,
                        applicationContext
                    )
                    if (page == 1)
                        highlightFavesButton(
                            rootViewBinding,
                            applicationContext
                        )
                    rootViewBinding.linearLayout.visibility = View.VISIBLE
                }
                if (page == 0) highlightAllButton(
                    rootViewBinding,
                    applicationContext
                )
                if (page == 1) highlightFavesButton(
                    rootViewBinding,
                    applicationContext
                )
            }
        })
        
        setBottomMenuClicks()
        
    }
    
    /*
    * Bottom Menu Clicks
    * */
    
    private fun setBottomMenuClicks() {
        
        // Each button moves the pager and highlights itself at once, then writes its page to the
        // shared LiveData so onBackPressed and other observers see the same page.
        rootViewBinding.allMenuButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                rootViewBinding.viewPager.setCurrentItem(0, true)
                highlightAllButton(rootViewBinding, applicationContext)
                LiveDataObjects.viewPagerCurrentPage.setValue(0)
            }
        })
        
        rootViewBinding.mListButtonFaved.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                rootViewBinding.viewPager.setCurrentItem(1, true)
                highlightFavesButton(rootViewBinding, applicationContext)
                LiveDataObjects.viewPagerCurrentPage.setValue(1)
            }
        })
        
    }
    
    /*
    * Setup View Pager
    * */
    
    private fun setupViewPager() {
        // Swiping is off, so the page changes only through setCurrentItem calls from the menu, the
        // back key or the observer.
        rootViewBinding.viewPager.isUserInputEnabled = false
        
        rootViewBinding.viewPager.adapter = ViewPagerSwitcher(this@Expansion)
    }
    
    /*
    * Bottom menu buttons clicks
    * */
    
    private fun highlightAllButton(binding: ActivityMainBinding, context: Context) {
        binding.textviewAllButton.setTextColor(ContextCompat.getColor(context, R.color.acquablueColor))
        binding.allMenuButton.background = ContextCompat.getDrawable(context, R.drawable.bordbuttmenu)
        
        binding.textOfFaved.setTextColor(ContextCompat.getColor(context, R.color.baseBlueCOlor))
        binding.mListButtonFaved.background = null
    }
    
    private fun highlightFavesButton(binding: ActivityMainBinding, context: Context) {
        binding.textOfFaved.setTextColor(ContextCompat.getColor(context, R.color.acquablueColor))
        binding.mListButtonFaved.background = ContextCompat.getDrawable(context, R.drawable.bordbuttmenu)
        
        binding.textviewAllButton.setTextColor(ContextCompat.getColor(context, R.color.baseBlueCOlor))
        binding.allMenuButton.background = null
    }
    
    /**
     * On page 2, back goes to LiveDataObjects.btnBack. On page 1 it returns to page 0. On page 0,
     * or when no page has been set, the activity handles back as usual.
     */
    override fun onBackPressed() {
        if (LiveDataObjects.viewPagerCurrentPage.value != null && LiveDataObjects.viewPagerCurrentPage.value == 2){
            LiveDataObjects.btnBack()
        }else if (LiveDataObjects.viewPagerCurrentPage.value != null && LiveDataObjects.viewPagerCurrentPage.value == 1){
            LiveDataObjects.viewPagerCurrentPage.setValue(0)
        }else super.onBackPressed()
        
    }
    
    override fun onStop() {
        super.onStop()
        
        // The observer is inactive after onStop, so it receives this 0 when the activity starts
        // again and then shows page 0.
        LiveDataObjects.viewPagerCurrentPage.setValue(0)
    }
    
}
