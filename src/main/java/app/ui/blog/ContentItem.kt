/*
 * A Groupie list item that renders one Content as a card. It loads the image with Coil when an
 * image URL is present, fills in the date, title and description, and opens the content URL with
 * an ACTION_VIEW intent on tap. Its id comes from the content id, and content equality decides
 * whether a Groupie diff rebinds it.
 */
package app.ui.blog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.binding.BlogCardBinding
import coil.Coil
import coil.request.ImageRequest
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.data.model.Content
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class ContentItem(private val content: Content) : BindableItem<BlogCardBinding>() {

    /**
     * A stable id lets the adapter match the same content across updates, so it can move or rebind
     * a card instead of recreating it.
     */
    override fun getId(): Long = content.id.toLong()

    override fun getLayout(): Int = R.layout.item_content

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) return true
        // An exact class match means subclasses never count as the same content, and the cast on
        // the next line cannot fail.
        if (other::class.java != ContentItem::class.java) return false
        if (content != (other as ContentItem).content) return false
        return true
    }

    override fun bind(viewBinding: BlogCardBinding, position: Int) {
        viewBinding.apply {
            val imageUrl = content.imageUrl
            // A null or empty URL hides the image view. Because visibility is set on every bind, a
            // recycled view never keeps the previous card's setting.
            if (imageUrl != null && imageUrl.isNotEmpty()) {
                this.contentImage.visibility = View.VISIBLE
                val imageLoader = Coil.imageLoader(this.contentImage.context)
                val request = ImageRequest.Builder(this.contentImage.context)
                    .data(content.imageUrl)
                    .target(this.contentImage)
                    .crossfade(true)
                    .build()
                imageLoader.enqueue(request)
            } else {
                this.contentImage.visibility = View.GONE
            }

            this.contentDate.text = content.date
            this.contentTitle.text = content.title
            this.contentDescription.text = content.description

            root.setOnClickListener { view -> onItemClick(view) }
        }
    }

    private fun onItemClick(view: View) {
        val context = view.context
        openUrl(context, content.url)
    }

    private fun openUrl(context: Context, url: String) {
        // ACTION_VIEW lets the system choose which app handles the parsed URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    override fun initializeViewBinding(view: View): BlogCardBinding {
        return BlogCardBinding.bind(view)
    }
}
