// Stand-in for the in-app messaging SDK's main class under the name the login code imports; the
// one class is c5.d_2 (stubs/c5/d_2.kt).
package com.seldevel

typealias Seldevel = c5.d_2
