/*
 * Holds one instance of each API reverse-router class from api.ref, grouped under routes.ref, for
 * building calls to the nine API controllers.
 */
package api

object routes {
  object ref {
    val Groups = new api.ref.ReverseGroups
    val ContextLD = new api.ref.ReverseContextLD
    val Sensors = new api.ref.ReverseSensors
    val Collections = new api.ref.ReverseCollections
    val Folders = new api.ref.ReverseFolders
    val Logos = new api.ref.ReverseLogos
    val Reporting = new api.ref.ReverseReporting
    val Sections = new api.ref.ReverseSections
    val Thumbnails = new api.ref.ReverseThumbnails
  }
}
