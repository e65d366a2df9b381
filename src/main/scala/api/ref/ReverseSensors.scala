/*
 * Builds handler references for the sensor endpoints. Each action is called directly on
 * api.Sensors, with no controller instance looked up from the application, and is paired with a
 * HandlerDef recording its verb and path under api/sensors.
 */
import Routes.{ prefix => _prefix }
import play.core.Router.HandlerDef

package api.ref {

  class ReverseSensors {

    /**
     * The add and list routes share one path and differ only by verb, POST here and GET for list.
     */
    def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.add(), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "add", Seq(), "POST", """""", _prefix + """api/sensors""")
    )
  
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.list(), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 SENSORS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/sensors""")
    )
  
    /**
     * The id must match [^/]+, which is one non-empty path segment: "abc" matches but "a/b" does
     * not. Seq(classOf[String]) records the single String parameter, and get shares this pattern
     * under GET.
     */
    def delete(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.delete(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "delete", Seq(classOf[String]), "DELETE", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
    /**
     * The literal "search" segment also fits the [^/]+ pattern that get uses, and both routes are
     * GET.
     */
    def search(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.search(), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "search", Seq(), "GET", """""", _prefix + """api/sensors/search""")
    )
  
    def get(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.get(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "get", Seq(classOf[String]), "GET", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
  }

}
