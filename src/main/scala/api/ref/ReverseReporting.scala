/*
 * Builds handler references for the reporting endpoints. Each method calls the matching action on
 * an api.Reporting controller instance and pairs it with a HandlerDef giving the controller name,
 * method name, parameter types, HTTP verb, description text and route path. Every path is the
 * router prefix, imported as _prefix, followed by a fixed segment under api/reports/metrics. No
 * state is kept between calls, so the methods can be called in any order.
 */
import Routes.{ prefix => _prefix }
import play.core.Router.HandlerDef

package api.ref {

  // The controller instance comes from the running application's global settings, or the default global if none runs.
  class ReverseReporting {

    /**
     * The action is invoked each time this method runs, and Seq() records that it takes no
     * parameters. With a prefix of "/", the path is "/api/reports/metrics/spaces".
     */
    def spaceMetrics(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Reporting]).spaceMetrics(), HandlerDef(this.getClass.getClassLoader, "", "api.Reporting", "spaceMetrics", Seq(), "GET", """""", _prefix + """api/reports/metrics/spaces""")
    )
  
    /**
     * This follows the same pattern as spaceMetrics with the files segment; for example, a prefix
     * of "/app/" gives "/app/api/reports/metrics/files".
     */
    def fileMetrics(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Reporting]).fileMetrics(), HandlerDef(this.getClass.getClassLoader, "", "api.Reporting", "fileMetrics", Seq(), "GET", """""", _prefix + """api/reports/metrics/files""")
    )
  
    def userMetrics(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Reporting]).userMetrics(), HandlerDef(this.getClass.getClassLoader, "", "api.Reporting", "userMetrics", Seq(), "GET", """""", _prefix + """api/reports/metrics/users""")
    )
  
    /**
     * The collections segment differs from the other metrics routes only in its last path part and
     * action name.
     */
    def collectionMetrics(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Reporting]).collectionMetrics(), HandlerDef(this.getClass.getClassLoader, "", "api.Reporting", "collectionMetrics", Seq(), "GET", """""", _prefix + """api/reports/metrics/collections""")
    )
  
    def datasetMetrics(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Reporting]).datasetMetrics(), HandlerDef(this.getClass.getClassLoader, "", "api.Reporting", "datasetMetrics", Seq(), "GET", """""", _prefix + """api/reports/metrics/datasets""")
    )
  
    /**
     * This path is the parent of the five routes above. This is the only reporting route whose
     * description argument carries text, the REPORTING API banner.
     */
    def allMetrics(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Reporting]).allMetrics(), HandlerDef(this.getClass.getClassLoader, "", "api.Reporting", "allMetrics", Seq(), "GET", """ ----------------------------------------------------------------------
 REPORTING API
 ----------------------------------------------------------------------""", _prefix + """api/reports/metrics""")
    )
  
  }

}
