/*
 * Builds one drawer row with five social icons, each tied to a callback passed to the constructor.
 * The drawer library inflates layoutRes, wraps the view through getViewHolder, then calls
 * bindView, which sets a click listener on each icon so a tap runs its callback.
 */
package app.drawer

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.velrarel.fantasyfootballfix.R

class SocialDrawerItem (
    private val onFacebookClick: () -> Unit,
    private val onTwitterClick: () -> Unit,
    private val onYouTubeClick: () -> Unit,
    private val onInstagramClick: () -> Unit,
    private val onTikTokClick: () -> Unit
) : AbstractDrawerItem<SocialDrawerItem, SocialDrawerItem.SocialViewHolder>()
{
    /**
     * Looks up the five icons once when the holder is created; the !! makes creation throw if the
     * layout lacks any of these ids.
     */
    class SocialViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val facebookIcon: ImageView = itemView.findViewById(R.id.facebook)!!
        val twitterIcon: ImageView = itemView.findViewById(R.id.twitter)!!
        val youTubeIcon: ImageView = itemView.findViewById(R.id.youtube)!!
        val instagramIcon: ImageView = itemView.findViewById(R.id.instagram)!!
        val tikTokIcon: ImageView = itemView.findViewById(R.id.tikTok)!!
    }

    /**
     * Uses the layout root's resource id as this row's view type, which the adapter uses to reuse
     * holders of this kind.
     */
    override val type: Int
        get() = R.id.socialDrawerItemRoot

    override val layoutRes: Int
        get() = R.layout.item_social_drawer

    override fun bindView(holder: SocialViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        // Each local handler ignores the tapped view and only runs the matching callback.
        fun handleFacebookClick(item: SocialDrawerItem, view: View) {
            item.onFacebookClick.invoke()
        }

        fun handleTwitterClick(item: SocialDrawerItem, view: View) {
            item.onTwitterClick.invoke()
        }

        fun handleYouTubeClick(item: SocialDrawerItem, view: View) {
            item.onYouTubeClick.invoke()
        }

        fun handleInstagramClick(item: SocialDrawerItem, view: View) {
            item.onInstagramClick.invoke()
        }

        fun handleTikTokClick(item: SocialDrawerItem, view: View) {
            item.onTikTokClick.invoke()
        }

        // Listeners are replaced on every bind, so a recycled holder runs the callbacks of the
        // item bound now; this is the drawer item.
        holder.facebookIcon.setOnClickListener { view -> handleFacebookClick(this, view) }
        holder.twitterIcon.setOnClickListener { view -> handleTwitterClick(this, view) }
        holder.youTubeIcon.setOnClickListener { view -> handleYouTubeClick(this, view) }
        holder.instagramIcon.setOnClickListener { view -> handleInstagramClick(this, view) }
        holder.tikTokIcon.setOnClickListener { view -> handleTikTokClick(this, view) }
    }

    /**
     * Wraps the view inflated from layoutRes.
     */
    override fun getViewHolder(v: View): SocialViewHolder = SocialViewHolder(v)
}
