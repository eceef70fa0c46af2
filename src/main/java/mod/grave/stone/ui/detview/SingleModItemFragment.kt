/*
 * Shows the mod published in LiveDataObjects.singleSelectedItem and lets the user toggle its
 * favourite flag and copy its file out of the assets. onCreateView inflates the binding and takes
 * AllMVm and FLVM scoped to this fragment. onViewCreated observes the selection with the view's
 * lifecycle: each new item refreshes the name, description, image, star and download label. It
 * also wires the back, star and download buttons. shownMod keeps the last delivered item for those
 * buttons, so before any selection arrives the star and download taps do nothing.
 */
package mod.grave.stone.ui.detview

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import mod.grave.stone.R
import mod.grave.stone.app.mdatabaseic.ModItemEntity
import mod.grave.stone.databinding.FragmentDetailedBinding
import mod.grave.stone.ui.alarmods.LiveDataObjects
import mod.grave.stone.ui.viewmoddelss.AllMVm
import mod.grave.stone.ui.viewmoddelss.FLVM
import java.io.File
import java.io.IOException

/**
 * Page 2: the mod in LiveDataObjects.singleSelectedItem, with its favourite button and download.
 */
class SingleModItemFragment : Fragment() {
    private var _binding: FragmentDetailedBinding? = null
    private val binding get() = _binding!!
    /**
     * Null until the observer first delivers; the click handlers read it through ?.let.
     */
    private var shownMod: ModItemEntity? = null
    private lateinit var allVM: AllMVm
    private lateinit var favsVM: FLVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailedBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes both models to this fragment, so they are separate from
        // instances that other owners create.
        allVM = ViewModelProvider(this).get(AllMVm::class.java)
        favsVM = ViewModelProvider(this).get(FLVM::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands over its latest value when the view starts observing, so a row tapped
        // before this page existed is still shown.
        LiveDataObjects.singleSelectedItem.observe(viewLifecycleOwner) { mod ->
            shownMod = mod
            binding.nameMod.text = mod.modItemName
            binding.descriptionMod.text = mod.modItemDescription
            Picasso.get().load(Uri.parse("file:///android_asset/floaty/" + mod.modItemImageSource))
                .into(binding.titleModImg)
            // A null flag is shown as not favourite.
            showFavourite(mod.modItemFavoriteFlag == true)
            // Resets the label so a result from an earlier mod's download is not left on screen.
            binding.btnDownloadText.setText(R.string.download)
        }
        binding.backFrDetaols.setOnClickListener { LiveDataObjects.btnBack() }
        binding.btnFavoriteDetailed.setOnClickListener { shownMod?.let { flipFavourite(it) } }
        binding.btnDownload.setOnClickListener { shownMod?.let { download(it) } }
    }

    private fun showFavourite(isFavourite: Boolean) {
        binding.btnFavoriteDetailed.setImageResource(if (isFavourite) R.drawable.actfave else R.drawable.disabfave)
    }

    // Cleared through FLVM when the favourites list holds the mod, so both lists stay aligned
    private fun flipFavourite(mod: ModItemEntity) {
        // The new state is the opposite of the current one, with null counted as false, so the
        // first tap on a null flag sets true.
        val isFavourite = mod.modItemFavoriteFlag != true
        // The flag is written on the same object the LiveData holds, so a later redelivery of that
        // value shows the new state.
        mod.modItemFavoriteFlag = isFavourite
        val place = LiveDataObjects.faveModsIds.indexOf(mod.databaseIndex)
        // Unstarring a listed mod goes through FLVM with its place in faveModsIds; for example,
        // databaseIndex 0 at place 0 gives removeFromFavorites(0, 0). Every other case writes the
        // flag by databaseIndex.
        if (!isFavourite && place >= 0) {
            favsVM.removeFromFavorites(mod.databaseIndex, place)
        } else {
            allVM.updateQuery(mod.databaseIndex.toInt(), isFavourite)
        }
        // The icon changes at once and does not wait for the write.
        showFavourite(isFavourite)
    }

    // Copies the mod's asset file into the app's own Downloads folder under the same name
    private fun download(mod: ModItemEntity) {
        val path = mod.modItemFilePath.orEmpty()
        val downloads = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val done = try {
            // Only the last path segment names the copy, so "mods/stone_tools.mod" becomes
            // stone_tools.mod in the Downloads folder. use closes both streams even when the copy
            // throws.
            requireContext().assets.open(path).use { input ->
                File(downloads, File(path).name).outputStream().use { input.copyTo(it) }
            }
            true
        } catch (e: IOException) {
            false
        }
        // The copy runs synchronously inside the click, so the label reflects its outcome
        // immediately.
        binding.btnDownloadText.setText(if (done) R.string.downloaded else R.string.download_failed)
    }
}
