/*
 * Shows every mod in a RecyclerView through ModsAdapter. The AllMVm view model is created in
 * onCreateView. onViewCreated then sets up the list, asks the view model for the mods, and copies
 * each LiveDataObjects.allMods emission into the adapter.
 */
package mod.grave.stone.ui.alarmods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import mod.grave.stone.databinding.FragmentModsBinding
import mod.grave.stone.ui.adapters.ModsAdapter
import mod.grave.stone.ui.viewmoddelss.AllMVm

class ModsFragment : Fragment() {
    private var _binding: FragmentModsBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; the !! throws outside that
     * window.
     */
    private val binding get() = _binding!!
    private var adapter: ModsAdapter? = null
    private lateinit var modsViewModel: AllMVm
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModsBinding.inflate(inflater, container, false)
        // Passing this scopes AllMVm to this fragment, not to the activity.
        modsViewModel = ViewModelProvider(this).get(AllMVm::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before prepareListView, otherwise listMods would be given null.
        adapter = ModsAdapter(this, this.viewLifecycleOwner, requireActivity())
        prepareListView()
        modsViewModel.queryAllMods()
        // LiveData delivers its latest value when the observer starts, so data posted by queryAllMods
        // is not missed. Using viewLifecycleOwner removes the observer when the view is destroyed.
        LiveDataObjects.allMods.observe(viewLifecycleOwner) { data ->
            adapter?.itemVariables = data
            // The whole list is replaced on each emission, so every row is redrawn.
            adapter?.notifyDataSetChanged()

        }
    }
    private fun prepareListView() {
        binding.apply {
            listMods.adapter = adapter
            listMods.layoutManager = LinearLayoutManager(context)
        }
    }
}
