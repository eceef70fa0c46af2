/*
 * Holds a list of JsonModItem values beside two nullable strings.
 */
package mod.grave.stone.app.mdatabaseic

import mod.grave.stone.app.mdjsons.JsonModItem

class JsonModContainer {
    var fmdbf_j4: String? = null

    var fmdbf_list: List<JsonModItem>? = null

    var fmdbf_te: String? = null
}
