/*
 * Shows one Feature taken from its arguments: the image URL goes to Coil's load, and the title and
 * text are set on the binding.
 */
package feature

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.base.BindingFragmentNoBus
import app.ui.binding.FeatureFragmentBinding
import coil.load
import model.Feature

/**
 * One of the pager's feature pages: an image, a title and a text.
 */
class FeatureFragment : BindingFragmentNoBus<FeatureFragmentBinding>(FeatureFragmentBinding::inflate) {

    companion object {
        private const val ARG_FEATURE = "feature"

        @JvmStatic
        fun newInstance(feature: Feature) = FeatureFragment().apply {
            // Feature is Parcelable, so it is restored with the arguments when the fragment is
            // recreated.
            arguments = bundleOf(ARG_FEATURE to feature)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was not created through newInstance.
        val feature = requireArguments().getParcelable<Feature>(ARG_FEATURE)!!
        binding.image.load(feature.imageUrl)
        binding.title.text = feature.title
        binding.message.text = feature.text
    }
}
