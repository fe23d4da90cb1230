package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val job: Job = Job(),
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main,
) : Fragment(), CoroutineScope {
    private var _binding: VB? = null
    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    val binding: VB get() = _binding!!
    private val scope = MainScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = bindingInflater(inflater, container, false)
        onBindingReady(binding.root, savedInstanceState)
        return binding.root
    }

    // Called once the binding's root view has been created.
    open fun onBindingReady(view: View, savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        // Cancelling the children stops coroutines launched in this fragment's scope together with
        // its view; the job itself stays usable for a view created later by the same instance.
        if (!job.isCancelled) {
            job.cancelChildren()
        }
        super.onDestroyView()
        // Cleared after super so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
