/*
 * Shows mod entries in a RecyclerView, each row loading its image from the app's assets with
 * Picasso and showing a name, a description, a lock icon and a favourite toggle. Rows past
 * position 0 are gated on App.appBillBoolean: when it is false they show the lock, and tapping
 * them opens FunnyVideoAndClick and finishes the activity. Favourite taps persist through
 * AllMVm.updateQuery and trim the shared faveMods and faveModsIds lists. Row taps publish the
 * chosen item and page numbers through LiveDataObjects.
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
import mod.grave.stone.ui.viewmoddelss.AllMVm

class ModsAdapter(
    private val viewModelOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity
) :
    RecyclerView.Adapter<ModsAdapter.ModsViewHolder>() {
    /**
     * Fetched in onCreateViewHolder; the click handlers rely on it having been set there before
     * any row is tapped.
     */
    private lateinit var modsViewModel: AllMVm
    /**
     * Written to viewPagerCurrentPage on a row tap, while modsPage below goes to
     * temporaryViewPagerId.
     */
    private val detailPage = 2

    private var modsPage = 0

    /**
     * Holds only the most recently inflated row binding; binding is read just once, right after
     * inflation, to get the root view.
     */
    private var _binding: ItemModBinding? = null
    private val binding get() = _binding!!

    /**
     * Public, so callers may set it directly; modsObserver also replaces it once the first holder
     * has been created.
     */
    var itemVariables: List<ModItemEntity>? = emptyList()

    // Swaps in the latest list, which later binds and getItemCount read. One instance for the
    // adapter, so LiveData keeps a single registration however many holders are created.
    private val modsObserver = object : Observer<MutableList<ModItemEntity>> {
        override fun onChanged(mods: MutableList<ModItemEntity>) {
            itemVariables = mods
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModsViewHolder {
        _binding = ItemModBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        modsViewModel = ViewModelProvider(viewModelOwner).get(AllMVm::class.java)

        LiveDataObjects.allMods.observe(lifecycleOwner, modsObserver)

        return ModsViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ModsViewHolder, position: Int) {
        val currentItem = itemVariables?.get(position)

        Picasso.get().load(Uri.parse(imagePath(position))).into(holder.imageMod)

        setBindText(holder, currentItem)

        // Position 0 never shows the lock. For example, position 3 shows it when appBillBoolean is
        // false and hides it when it is true.
        if (position != 0) {
            if (!App.appBillBoolean) {
                holder.lockModdd.visibility = View.VISIBLE
            }else{
                holder.lockModdd.visibility = View.GONE
            }
        }else{
            holder.lockModdd.visibility = View.GONE
        }

        // A null item or a null flag makes !! throw here.
        if (itemVariables?.get(position)?.modItemFavoriteFlag!!) {
            holder.isFavoriteMod.setImageResource(R.drawable.actfave)
        }else{
            holder.isFavoriteMod.setImageResource(R.drawable.disabfave)
        }

        holder.isFavoriteMod.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Same gate as the lock icon; the return skips the favourite toggle entirely.
                if (position != 0) {
                    if (!App.appBillBoolean) {
                        activity.startActivity(Intent(activity, FunnyVideoAndClick::class.java))
                        activity.finish()
                        return
                    }
                }
                if (itemVariables?.get(position)?.modItemFavoriteFlag!!) {

                    holder.isFavoriteMod.setImageResource(R.drawable.disabfave)
                    modsViewModel.updateQuery(position, false)

                    // The index is read before the id is removed below, which keeps faveMods and
                    // faveModsIds aligned. For example, with ids [7, 12] and item id 12,
                    // faveMods[1] is removed, and then the ids become [7].
                    if (LiveDataObjects.faveModsIds.indexOf(itemVariables?.get(position)?.databaseIndex) >= 0) {
                        LiveDataObjects.faveMods.removeAt(
                            LiveDataObjects.faveModsIds.indexOf(itemVariables?.get(position)?.databaseIndex))
                    }

                    LiveDataObjects.faveModsIds.remove(itemVariables?.get(position)?.databaseIndex)
                }else{

                    // This branch updates only the icon and the stored flag; it adds nothing to
                    // faveMods or faveModsIds.
                    holder.isFavoriteMod.setImageResource(R.drawable.actfave)
                    modsViewModel.updateQuery(position, true)
                }
            }
        })

        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (position != 0) {
                    if (!App.appBillBoolean) {
                        activity.startActivity(Intent(activity, FunnyVideoAndClick::class.java))
                        activity.finish()
                        return
                    }
                }
                // Assigning .value calls setValue, which must run on the main thread; click
                // callbacks run there.
                LiveDataObjects.viewPagerCurrentPage.value = detailPage
                LiveDataObjects.temporaryViewPagerId.value = modsPage
                LiveDataObjects.singleSelectedItem.value = itemVariables?.get(position)
            }

        })
    }

    private fun imagePath(position: Int): String {
        return "file:///android_asset/floaty/" + itemVariables?.get(position)?.modItemImageSource
    }

    private fun setBindText(
        holder: ModsViewHolder,
        currentItem: ModItemEntity?
    ) {
        holder.nameMod.text = currentItem?.modItemName
        holder.descriptionMod.text = currentItem?.modItemDescription
    }

    override fun getItemCount(): Int {
         // Throws if itemVariables has been set to null.
         return itemVariables?.size!!
    }

    class ModsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageMod: ImageView = itemView.findViewById(R.id.titleModImg)
        val nameMod: TextView = itemView.findViewById(R.id.nameMod)
        val descriptionMod: TextView = itemView.findViewById(R.id.descriptionMod)

        val lockModdd: ImageView = itemView.findViewById(R.id.lock_pfpsf_icon)
        val isFavoriteMod: ImageView = itemView.findViewById(R.id.favoriteMod)
    }
}
