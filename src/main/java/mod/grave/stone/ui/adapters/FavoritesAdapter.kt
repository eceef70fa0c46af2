/*
 * Shows the user's favourite mods in a RecyclerView: each row gets an asset image, name,
 * description, a filled favourite icon and a lock icon. The list comes from the constructor at
 * first, and is then replaced whenever FLVM's faveModsLiveData emits, through one observer that is
 * added in onCreateViewHolder and removed on detach. Any row other than the first is gated by
 * App.appBillBoolean: while that flag is false, a click starts FunnyVideoAndClick and finishes the
 * host activity. Otherwise tapping the heart asks FLVM to remove the entry, and tapping the row
 * writes the item and page numbers into LiveDataObjects so the pager shows the detail page.
 */
package mod.grave.stone.ui.adapters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import mod.grave.stone.R
import mod.grave.stone.app.mdatabaseic.ModItemEntity
import mod.grave.stone.app.utils.App
import mod.grave.stone.databinding.ItemModBinding
import mod.grave.stone.ui.alarmods.LiveDataObjects
import mod.grave.stone.ui.splash.popfragmento.FunnyVideoAndClick
import mod.grave.stone.ui.viewmoddelss.FLVM

class FavoritesAdapter(favoriteMods: List<ModItemEntity>?, private val viewModelOwner: ViewModelStoreOwner, private val lifecycleOwner: LifecycleOwner, private val activity: Activity) :
    RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder>() {
    /**
     * Holds the row most recently inflated; binding's !! throws if it is read before the first
     * onCreateViewHolder.
     */
    private var _binding: ItemModBinding? = null
    private val binding get() = _binding!!
    /**
     * May be null until the observer delivers a list.
     */
    private var currentList = favoriteMods
    /**
     * Assigned in onCreateViewHolder, so onDetachedFromRecyclerView checks isInitialized before
     * using it.
     */
    private lateinit var favoritesViewModel: FLVM
    // One instance for the adapter, so LiveData keeps a single registration however many holders
    // are created. It swaps in the latest favourites list.
    private val listObserver = Observer<List<ModItemEntity>> { items -> currentList = items }
    class FavoritesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageMod: ImageView = itemView.findViewById(R.id.titleModImg)
        val nameMod: TextView = itemView.findViewById(R.id.nameMod)
        val descriptionMod: TextView = itemView.findViewById(R.id.descriptionMod)
        val isFavoriteMod: ImageView = itemView.findViewById(R.id.favoriteMod)
        val lockModdd:ImageView = itemView.findViewById(R.id.lock_pfpsf_icon)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
        _binding = ItemModBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // FLVM comes from viewModelOwner, so it is the instance shared with that owner.
        favoritesViewModel = ViewModelProvider(viewModelOwner).get(FLVM::class.java)
        favoritesViewModel.faveModsLiveData.observe(lifecycleOwner, listObserver)
        return FavoritesViewHolder(binding.root)
    }
    override fun onBindViewHolder(holder: FavoritesViewHolder, position: Int) {
       // A null list gives a null item, and bindTexts then sets null text on both fields.
       val currentItem = currentList?.get(position)
        // Items after the first are locked unless the user has purchased
        if (position != 0){
            if (!App.appBillBoolean) {
                holder.lockModdd.visibility = View.VISIBLE
            } else {
                holder.lockModdd.visibility = View.GONE
            }
        }else{
            holder.lockModdd.visibility = View.GONE
        }
        Picasso.get().load(Uri.parse("file:///android_asset/floaty/" + currentList?.get(position)?.modItemImageSource)).into(holder.imageMod)

        bindTexts( holder, currentItem)


        // The listener captures position at bind time, and that value is the one passed to
        // removeFromFavorites.
        holder.isFavoriteMod.setOnClickListener{
            if (position != 0){
                if (!App.appBillBoolean) {
                    val goPrem = Intent(activity, FunnyVideoAndClick::class.java)
                    activity.startActivity(goPrem)
                    // The host activity is closed after the new one is launched, and the return
                    // skips the removal below.
                    activity.finish()
                return@setOnClickListener
                }
            }


            currentList?.get(position)?.let {
                // Removal passes both the entity's databaseIndex and the row position to the view
                // model.
                favoritesViewModel.removeFromFavorites(it.databaseIndex, position)
            }
        }
        holder.itemView.setOnClickListener {
            if (position != 0){
                if (!App.appBillBoolean) {

                    val goPrem = Intent(activity, FunnyVideoAndClick::class.java)
                    activity.startActivity(goPrem)
                    activity.finish()
                    return@setOnClickListener
                }
            }


            // Page 2 is SingleModItemFragment. Setting temporaryViewPagerId to 1 makes btnBack
            // return to the favourites page.
            LiveDataObjects.viewPagerCurrentPage.value = 2
            LiveDataObjects.temporaryViewPagerId.value =1
            // Publishing the selected entity lets the detail page read which mod to show.
            LiveDataObjects.singleSelectedItem.value = currentList?.get(position)
        }


    }
    private fun bindTexts(
        holder: FavoritesViewHolder,
        currentItem: ModItemEntity?
    ) {
        holder.nameMod.text = currentItem?.modItemName
        holder.descriptionMod.text = currentItem?.modItemDescription
        // Every row gets the actfave drawable; this adapter has no unselected state.
        holder.isFavoriteMod.setImageResource(R.drawable.actfave)
    }

    // The fragment sets a new adapter for each new list; the one it replaces stops observing.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (::favoritesViewModel.isInitialized) favoritesViewModel.faveModsLiveData.removeObserver(listObserver)
    }

    /**
     * This throws if currentList is still null.
     */
    override fun getItemCount(): Int =currentList?.size!!
}
