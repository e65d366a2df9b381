/*
 * Builds JavaScript source, one function per Groups action, that client code can call to get each
 * route's HTTP method and URL. Each method wraps its function in a JavascriptReverseRoute named
 * after the controller action. The generated function joins the imported router prefix and default
 * prefix with a fixed path, formats path arguments with the PathBindable's javascriptUnbind
 * snippet, and passes query arguments through _qS.
 */
import play.core.Router.JavascriptReverseRoute
import play.api.mvc.{ QueryStringBindable, PathBindable }

import Routes.{ prefix => _prefix, defaultPrefix => _defaultPrefix }
import Binders._

package controllers.javascript {

  // JavaScript reverse routes for the Groups controller
  class ReverseGroups {

    /**
     * The id fills the path through the UUID binder. A null size puts null in the _qS array
     * instead of calling the Int binder.
     */
    def getGroup: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Groups.getGroup",
      """
      function(id,size) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "groups/getGroup/" + (""" + implicitly[PathBindable[java.util.UUID]].javascriptUnbind + """)("id", id) + _qS([(size == null ? null : (""" + implicitly[QueryStringBindable[Int]].javascriptUnbind + """)("size", size))])})
      }
   """
    )

    /**
     * Takes no arguments, so the URL is just the prefixes plus "groups/new".
     */
    def newGroup: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Groups.newGroup",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "groups/new"})
      }
   """
    )

    /**
     * Each of the six arguments becomes one _qS entry, or null if the argument is null. Owner goes
     * through the Option[String] binder; the others use the Int or String binder.
     */
    def list: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Groups.list",
      """
      function(numPage,size,mode,owner,nextPage,prevPage) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "groups/list" + _qS([(numPage == null ? null : (""" + implicitly[QueryStringBindable[Int]].javascriptUnbind + """)("numPage", numPage)), (size == null ? null : (""" + implicitly[QueryStringBindable[Int]].javascriptUnbind + """)("size", size)), (mode == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("mode", mode)), (owner == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("owner", owner)), (nextPage == null ? null : (""" + implicitly[QueryStringBindable[Int]].javascriptUnbind + """)("nextPage", nextPage)), (prevPage == null ? null : (""" + implicitly[QueryStringBindable[Int]].javascriptUnbind + """)("prevPage", prevPage))])})
      }
   """
    )

    /**
     * This is a POST route: the unbound id sits between "groups/" and "/invite".
     */
    def inviteToGroup: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Groups.inviteToGroup",
      """
      function(id) {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "groups/" + (""" + implicitly[PathBindable[java.util.UUID]].javascriptUnbind + """)("id", id) + "/invite"})
      }
   """
    )

    /**
     * This is a POST route with no parameters.
     */
    def submitNewGroup: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Groups.submitNewGroup",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "groups/submitNewGroup"})
      }
   """
    )

    def listUser: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Groups.listUser",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "groups/listUser"})
      }
   """
    )

    /**
     * The id is placed between "groups/" and "/users".
     */
    def manageGroupUsers: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Groups.manageGroupUsers",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "groups/" + (""" + implicitly[PathBindable[java.util.UUID]].javascriptUnbind + """)("id", id) + "/users"})
      }
   """
    )

  }

}
