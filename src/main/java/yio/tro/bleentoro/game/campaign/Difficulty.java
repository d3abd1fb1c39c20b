/*
 * Campaign level categories; AbstractCampaignLevel.getPrefix gives each one a distinct letter.
 */
package yio.tro.bleentoro.game.campaign;

public enum Difficulty {

    tutorial, easy, normal, hard, expert, circuits, custom

}
