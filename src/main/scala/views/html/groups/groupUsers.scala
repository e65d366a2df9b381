/*
 * Renders the page for managing a group's users inside the main layout, titled with the group
 * name. The page shows a breadcrumb back to the group and a heading. Below that are two tabs:
 * Users, shown first, holds groupEditUsers for the creator and user list, and Invites holds
 * groupInvitePage for the invite form and pending invites. apply builds the markup, and render and
 * f only forward their arguments to it.
 */
package views.html.groups

import play.api.templates.Html
import play.api.mvc._
import play.api.data._
import play.api.i18n.Messages
import play.api.Play.current

import models._

import util.Formatters._

import controllers.groupInviteData
import controllers.routes

import views.html.main

/**
 * Template7 matches the seven inputs: the five page arguments plus the flash and current user that
 * apply takes implicitly.
 */
object groupUsers extends play.twirl.api.BaseScalaTemplate[play.api.templates.HtmlFormat.Appendable,play.twirl.api.Format[play.api.templates.HtmlFormat.Appendable]](play.api.templates.HtmlFormat) with play.twirl.api.Template7[Form[groupInviteData],Group,Option[User],List[User],List[GroupInvite],Flash,Option[User],play.api.templates.HtmlFormat.Appendable] {

  /**
   * The output is a single appendable HTML value. It is built by joining literal markup with
   * displayed values in document order, so the order of the pieces is the order of the page.
   */
  def apply(myForm: Form[groupInviteData], group: Group, creator: Option[User], userList: List[User], invite : List[GroupInvite])(implicit flash: Flash, user: Option[User]):play.api.templates.HtmlFormat.Appendable = {
    _display_ {
      {


      // The breadcrumb link text is shortened with ellipsize(group.name, 18), while its title
      // attribute keeps the full name for hovering. Each tab link's href, such as #tab-invite,
      // must equal the id of its pane, or data-toggle will not switch panes.
      Seq[Any](format.raw("""
"""),format.raw("""
"""),_display_(Seq[Any](main(group.name) {_display_(Seq[Any](format.raw("""
    <div class="row">
        <div class="col-md-12">

            <ol class="breadcrumb">
                <li><span class="glyphicon glyphicon-equalizer"></span><a href= """"),_display_(Seq[Any](routes.Groups.getGroup(group.id))),format.raw("""" title=""""),_display_(Seq[Any](group.name)),format.raw(""""> """),_display_(Seq[Any](ellipsize(group.name, 18))),format.raw("""</a></li>
                <li><span class="glyphicon glyphicon-user"></span> Manage Users</li>
            </ol>

            <div class="row">
                <div class="col-md-12" id="s-title">
                    <h1 id="group-title" class="inline">Manage Users of """),_display_(Seq[Any](Messages("group.title"))),format.raw("""
                        <a href= """"),_display_(Seq[Any](routes.Groups.getGroup(group.id))),format.raw("""" title=""""),_display_(Seq[Any](group.name)),format.raw(""""> """),_display_(Seq[Any](group.name)),format.raw("""</a>
                    </h1>
                </div>
            </div>

            """),_display_(Seq[Any](_display_(Seq[Any](format.raw("""

                <div class="col-md-12 box-white-space">
                    <div class="tabbable" id="manage-access-tabbable"> <!-- Only required for left/right tabs -->
                        <!-- Display the tabs with their titles, etc. -->
                        <ul class="nav nav-tabs">
                            <li role="presentation" class="active">
                                <a href="#tab-home" role="tab" data-toggle="tab"> Users</a>
                            </li>
                            <li role="presentation">
                                <a href="#tab-invite" role="tab" data-toggle="tab"> Invites</a>
                            </li>
                        </ul>
                        <br /> <br />
                            <!-- Define the tabs' contents. -->
                        <div class="tab-content">
                            <div role="tabpanel" class="tab-pane fade in active" id="tab-home">
                                """),_display_(Seq[Any](groupEditUsers(group, creator, userList))),format.raw("""
                            </div>
                            <div role="tabpanel" class="tab-pane" id="tab-invite">
                                """),_display_(Seq[Any](groupInvitePage(myForm, group, invite))),format.raw("""
                            </div>
                        </div>
                    </div>
                </div>

            """))))),format.raw("""
        </div>
    </div>
""")))})))}
    }
  }

  /**
   * Takes all seven arguments in one flat list and passes flash and user explicitly to apply's
   * implicit list.
   */
  def render(myForm:Form[groupInviteData],group:Group,creator:Option[User],userList:List[User],invite:List[GroupInvite],flash:Flash,user:Option[User]): play.api.templates.HtmlFormat.Appendable = apply(myForm,group,creator,userList,invite)(flash,user)

  /**
   * Exposes the same call as a curried function value, with the page arguments first and then
   * flash and user.
   */
  def f:((Form[groupInviteData],Group,Option[User],List[User],List[GroupInvite]) => (Flash,Option[User]) => play.api.templates.HtmlFormat.Appendable) = (myForm,group,creator,userList,invite) => (flash,user) => apply(myForm,group,creator,userList,invite)(flash,user)

  /**
   * Returns this same template object.
   */
  def ref: this.type = this

}
