/*
 * Shows the rival search bar prefilled with searchTerm and reports a search through
 * onSearchTriggered when the keyboard's Done action or the search button is used. Both paths go
 * through submitSearch, which hides the keyboard and clears focus before passing the text on.
 */
package app.rivals

import android.view.View
import android.view.inputmethod.EditorInfo
import app.extensions.hideKeyboard
import app.ui.binding.SearchBarBinding
import com.velrarel.fantasyfootballfix.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class RivalSearchItem(
  private val searchTerm: String = "",
  private val onSearchTriggered: (searchTerm: String) -> Unit,
) : BindableItem<SearchBarBinding>() {
  // region item
  override fun getId(): Long {
    // The id comes from the class alone, so every search item shares the same identity whatever
    // its term.
    return RivalSearchItem::class.java.hashCode().toLong()
  }
  
  override fun getLayout(): Int {
    return R.layout.item_rivals_search
  }
  
  override fun bind(viewBinding: SearchBarBinding, position: Int) {
    with(viewBinding) {
      searchEditText.setText(searchTerm)
  
      searchEditText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          submitSearch(this)
          true
        } else false
      }
  
      searchButton.setOnClickListener {
        submitSearch(this)
      }
    }
  }
  
  override fun initializeViewBinding(view: View): SearchBarBinding {
    return SearchBarBinding.bind(view)
  }
  
  override fun hasSameContentAs(other: Item<*>): Boolean {
    if (this === other) return true
    if (RivalSearchItem::class.java != other.javaClass) return false
    other as RivalSearchItem
    if (searchTerm != other.searchTerm) return false
    return true
  }
  
  private fun submitSearch(viewBinding: SearchBarBinding) {
    with(viewBinding) {
      root.hideKeyboard()
      searchEditText.clearFocus()
      // The template turns a null editText into the string "null" rather than failing.
      onSearchTriggered("${searchTextField.editText?.text}")
    }
  }
  //endregion
}
