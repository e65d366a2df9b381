/*
 * Entry points to the Groups reverse routers for Scala and JavaScript.
 */
package controllers

object routes {
  val Groups = new ReverseGroups
  object javascript { val Groups = new controllers.javascript.ReverseGroups }
}
