// Stand-in for the two icons of Compose's extended icon set (material-icons-extended, not served)
// that the password field shows: small placeholder vectors of an eye, open and struck through.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Visibility: ImageVector by lazy {
    materialIcon(name = "Filled.Visibility") {
        materialPath {
            // Eye outline: two arcs meeting at the corners, and the pupil.
            moveTo(1f, 12f)
            quadTo(12f, 1f, 23f, 12f)
            quadTo(12f, 23f, 1f, 12f)
            close()
            moveTo(12f, 8f)
            arcToRelative(4f, 4f, 0f, true, true, 0f, 8f)
            arcToRelative(4f, 4f, 0f, true, true, 0f, -8f)
            close()
        }
    }
}

val Icons.Filled.VisibilityOff: ImageVector by lazy {
    materialIcon(name = "Filled.VisibilityOff") {
        materialPath {
            moveTo(1f, 12f)
            quadTo(12f, 1f, 23f, 12f)
            quadTo(12f, 23f, 1f, 12f)
            close()
            // The strike from corner to corner.
            moveTo(3f, 2f)
            lineTo(22f, 21f)
            lineTo(21f, 22f)
            lineTo(2f, 3f)
            close()
        }
    }
}
