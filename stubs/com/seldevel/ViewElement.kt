// Stand-in for the in-app messaging SDK's view element (not served): the captured screen's layout,
// which the capture's Moshi adapter names only as a type.
package com.seldevel

class ViewElement
