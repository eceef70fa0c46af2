/*
 * Plain holder of seven nullable strings; JsonModContainer keeps a list of them.
 */
package mod.grave.stone.app.mdjsons

class JsonModItem {
    var fmdbf_5pj3n: String? = null

    var fmdbf_gfb8: String? = null

    var fmdbf_v8d: String? = null

    var fmdbfd4: String? = null

    var fmdbff2: String? = null

    var fmdbfi1: String? = null

    var fmdbft3: String? = null
}
