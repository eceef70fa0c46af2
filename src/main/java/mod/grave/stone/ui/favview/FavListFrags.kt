/*
 * Shows the user's favorite mods in a RecyclerView and rebuilds the list whenever data changes.
 * onCreateView inflates the binding and gets the FLVM view model. onViewCreated then sets up two
 * observers. A change to the shared allMods data asks the view model to requery. Each list that
 * faveModsLiveData emits gets a fresh adapter, which is then attached.
 */
package mod.grave.stone.ui.favview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import mod.grave.stone.databinding.FragmentFavoritesBinding
import mod.grave.stone.ui.adapters.FavoritesAdapter
import mod.grave.stone.ui.alarmods.LiveDataObjects
import mod.grave.stone.ui.viewmoddelss.FLVM

class FavListFrags : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used after onCreateView has set
     * it.
     */
    private val binding get() = _binding!!
    private var faveAdapter: FavoritesAdapter? = null
    private lateinit var favsVM: FLVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        favsVM = ViewModelProvider(this).get(FLVM::class.java)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop delivering once this
        // fragment's view is destroyed.
        LiveDataObjects.allMods.observe(viewLifecycleOwner, Observer{
            favsVM.queryModsList()
        })
        favsVM.faveModsLiveData.observe(viewLifecycleOwner, Observer {
            // A new adapter is built for every emitted list instead of updating the current
            // adapter.
            faveAdapter = FavoritesAdapter(
                it,
                this,
                viewLifecycleOwner,
                requireActivity()
            )
            prepareList()
        })
    }

    private fun prepareList() {
        binding.favoriteMods.adapter = faveAdapter
        binding.favoriteMods.layoutManager = LinearLayoutManager(context)
    }
}
