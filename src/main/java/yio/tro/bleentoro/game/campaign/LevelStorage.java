/*
 * Builds and holds one shared registry of game levels: campaign levels grouped into an ordered
 * list of difficulty sections, plus a separate flat list of user levels found by key. Construction
 * creates the sections first, then creates every campaign level and passes each through add. add
 * files a level under the section whose difficulty matches, or drops it when none matches; the
 * user-level list is filled last. Every navigation query (next, previous, first, last, lowest or
 * highest open level) walks the sections in list order, so that order is the campaign sequence.
 * The easy-trim setting is read both when easy levels are added and when the last level is
 * requested, so the two reads agree only if the registry is rebuilt through initialize and
 * getInstance after the setting changes.
 */
package yio.tro.bleentoro.game.campaign;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.campaign.empty_levels.EmptyEasyLevel;
import yio.tro.bleentoro.game.campaign.empty_levels.EmptyExpertLevel;
import yio.tro.bleentoro.game.campaign.empty_levels.EmptyHardLevel;
import yio.tro.bleentoro.game.campaign.empty_levels.EmptyNormalLevel;
import yio.tro.bleentoro.game.campaign.empty_levels.EmptyTutorialLevel;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc0;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc1;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc10;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc11;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc12;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc13;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc14;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc2;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc3;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc4;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc5;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc6;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc7;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc8;
import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc9;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy0;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy1;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy10;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy11;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy12;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy13;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy14;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy15;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy16;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy17;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy18;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy19;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy2;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy20;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy21;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy22;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy23;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy24;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy25;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy26;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy27;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy28;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy29;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy3;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy30;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy31;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy32;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy33;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy34;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy35;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy36;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy37;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy38;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy39;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy4;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy40;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy5;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy6;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy7;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy8;
import yio.tro.bleentoro.game.campaign.levels.easy.ClEasy9;
import yio.tro.bleentoro.game.campaign.levels.expert.CLExpert19;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert0;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert1;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert10;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert11;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert12;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert13;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert14;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert15;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert16;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert17;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert18;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert2;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert20;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert21;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert22;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert23;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert24;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert25;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert26;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert3;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert4;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert5;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert6;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert7;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert8;
import yio.tro.bleentoro.game.campaign.levels.expert.ClExpert9;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard0;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard1;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard10;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard11;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard12;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard13;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard14;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard15;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard16;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard17;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard18;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard19;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard2;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard20;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard21;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard22;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard23;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard24;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard25;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard26;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard27;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard28;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard29;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard3;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard30;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard31;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard32;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard33;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard34;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard35;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard36;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard37;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard38;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard39;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard4;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard40;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard5;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard6;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard7;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard8;
import yio.tro.bleentoro.game.campaign.levels.hard.ClHard9;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal0;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal1;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal10;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal11;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal12;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal13;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal14;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal15;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal16;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal17;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal18;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal19;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal2;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal20;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal21;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal22;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal23;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal24;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal25;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal26;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal27;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal28;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal29;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal3;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal30;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal31;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal32;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal33;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal34;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal35;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal36;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal37;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal38;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal39;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal4;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal40;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal5;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal6;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal7;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal8;
import yio.tro.bleentoro.game.campaign.levels.normal.ClNormal9;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut0;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut1;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut10;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut11;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut12;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut13;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut14;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut15;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut16;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut17;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut18;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut19;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut2;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut20;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut21;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut22;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut23;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut24;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut25;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut26;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut27;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut28;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut29;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut3;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut30;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut31;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut32;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut33;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut34;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut35;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut36;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut37;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut38;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut39;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut4;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut40;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut5;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut6;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut7;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut8;
import yio.tro.bleentoro.game.campaign.levels.tutorial.ClTut9;
import yio.tro.bleentoro.game.campaign.levels.user_levels.AbstractUserLevel;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevAdvancedTransportation;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevBeEfficient;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevCircuits1;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevCircuits2;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevCircuits3;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevCircuits4;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevCircuits5;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevClaustrophobia;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevClaustrophobiaTwo;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevCrackTheCode;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevEasyTimeLevel;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricFactory;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricity1;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricity2;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricity3;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricity4;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricity5;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricity6;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElectricity7;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementEightOxygen;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementFiveBhorium;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementFourBeryllium;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementNineFluorine;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementOneHydrogen;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementSevenNitrogen;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementSixCarbon;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementThreeLithium;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevElementTwoHelium;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevExplore;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevExtraUnion;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevFiveElements;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevGoodTrainsport;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevJustLevel;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevKKHH9;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevLemonadeFactory;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevLimoFactory;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevMatvei;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevMuffinsDelivery;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevNicePipesFour;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevNicePipesOne;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevNicePipesThree;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevNicePipesTwo;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevNikitaSpy;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevOrangeJuice;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevQuiteAMess;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevR1298;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevSeeminglyImpossible;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevSeeminglyImpossible2;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevSlightlyHarder;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevSmallXor;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTheCanningProblem;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTheLoopingStorage;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTheMirror;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTicTacToePvc;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTicTacToePvp;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTooEasy;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTrainsportForLearners;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTrainsss;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTripleFactory;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevTurnBack;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevUltimateUnion;
import yio.tro.bleentoro.game.campaign.levels.user_levels.UlevUnion;

public class LevelStorage {

    /**
     * Sections in campaign order. getNextSection and getPreviousSection step through this list by
     * index, and getFirstLevel and getLastLevel use its first and last entries. The list is
     * public, so any code that reorders it changes navigation for every caller.
     */
    public ArrayList<CamLevSection> sections;
    /**
     * User levels in insertion order. getUserLevel returns the first entry whose key matches, so
     * with duplicate keys the earlier entry wins. Stays null until createUserLevels assigns it.
     */
    public ArrayList<AbstractUserLevel> userLevels;
    /**
     * Shared registry. Null means the next getInstance call builds a fresh one.
     */
    private static LevelStorage instance = null;


    /**
     * Only clears the shared instance; nothing is rebuilt until the next getInstance call. That
     * call creates new objects for every level, so level objects taken from the old registry no
     * longer match by identity in isLevelInCampaign.
     */
    public static void initialize() {
        instance = null;
    }


    /**
     * Builds the registry on the first call and on the first call after initialize; every other
     * call returns the same object.
     */
    public static LevelStorage getInstance() {
        if (instance == null) {
            instance = new LevelStorage();
        }
        return instance;
    }


    /**
     * Order matters here. Sections must exist before createLevels, because add looks up a section
     * by difficulty and silently discards a level when none matches. createUserLevels runs last
     * and is what creates userLevels, so any AbstractUserLevel reaching add before it would meet a
     * null list.
     */
    public LevelStorage() {
        sections = new ArrayList<CamLevSection>();
        createSections();
        createLevels();
        createUserLevels();
    }


    /**
     * Fills the user-level list in the order written; the trailing counts mark running totals,
     * giving 62 calls in all. Each object goes through add, which appends it to userLevels when it
     * is an AbstractUserLevel and otherwise tries to file it in a campaign section.
     */
    private void createUserLevels() {
        // Created at the start of this method so the list exists before the first add below routes
        // a user level into it.
        userLevels = new ArrayList<AbstractUserLevel>();

        add(new UlevTrainsportForLearners());
        add(new UlevElementOneHydrogen());
        add(new UlevElementTwoHelium());
        add(new UlevElementThreeLithium());
        add(new UlevElementFourBeryllium());
        add(new UlevElementFiveBhorium());
        add(new UlevElementSixCarbon());
        add(new UlevElementSevenNitrogen());
        add(new UlevElementEightOxygen());
        add(new UlevElementNineFluorine()); // 10

        add(new UlevExplore());
        add(new UlevMuffinsDelivery());
        add(new UlevSeeminglyImpossible());
        add(new UlevSeeminglyImpossible2());
        add(new UlevTheLoopingStorage());
        add(new UlevLemonadeFactory());
        add(new UlevMatvei());
        add(new UlevTheCanningProblem());
        add(new UlevOrangeJuice());
        add(new UlevClaustrophobiaTwo()); // 20

        add(new UlevTicTacToePvc());
        add(new UlevGoodTrainsport());
        add(new UlevExtraUnion());
        add(new UlevSmallXor());
        add(new UlevUltimateUnion());
        add(new UlevTurnBack());
        add(new UlevJustLevel());
        add(new UlevUnion());
        add(new UlevFiveElements());
        add(new UlevEasyTimeLevel()); // 30

        add(new UlevElectricFactory());
        add(new UlevTicTacToePvp());
        add(new UlevLimoFactory());
        add(new UlevElectricity1());
        add(new UlevElectricity2());
        add(new UlevElectricity3());
        add(new UlevElectricity4());
        add(new UlevElectricity5());
        add(new UlevElectricity6());
        add(new UlevElectricity7()); // 40

        add(new UlevTripleFactory());
        add(new UlevBeEfficient());
        add(new UlevQuiteAMess());
        add(new UlevCrackTheCode());
        add(new UlevTheMirror());
        add(new UlevNicePipesOne());
        add(new UlevNicePipesTwo());
        add(new UlevNicePipesThree());
        add(new UlevNicePipesFour());
        add(new UlevAdvancedTransportation()); // 50

        add(new UlevClaustrophobia());
        add(new UlevKKHH9());
        add(new UlevNikitaSpy());
        add(new UlevTooEasy());
        add(new UlevSlightlyHarder());
        add(new UlevTrainsss());
        add(new UlevR1298());
        add(new UlevCircuits1());
        add(new UlevCircuits2());
        add(new UlevCircuits3()); // 60

        add(new UlevCircuits4());
        add(new UlevCircuits5());
    }


    /**
     * Adds the six groups from tutorial through circuits. A level's position inside its section
     * depends on when its add call runs, so reordering these calls, or the calls inside each
     * method, can change the indices that getLevel resolves.
     */
    private void createLevels() {
        addTutorialLevels();
        addEasyLevels();
        addNormalLevels();
        addHardLevels();
        addExpertLevels();
        addCircuitsLevels();
    }


    /**
     * Fifteen circuits levels, ClCirc0 to ClCirc14. Each is kept only if a section exists for the
     * difficulty it reports, and createSections creates sections just for tutorial and easy.
     */
    private void addCircuitsLevels() {
        add(new ClCirc0());
        add(new ClCirc1());
        add(new ClCirc2());
        add(new ClCirc3());
        add(new ClCirc4());
        add(new ClCirc5());
        add(new ClCirc6());
        add(new ClCirc7());
        add(new ClCirc8());
        add(new ClCirc9());
        add(new ClCirc10());
        add(new ClCirc11());
        add(new ClCirc12());
        add(new ClCirc13());
        add(new ClCirc14());
    }


    /**
     * Twenty-seven expert levels, numbered 0 to 26. The class for 19 is named CLExpert19 and is
     * added in its place in the sequence. The same section rule applies: a level is dropped unless
     * a section for its difficulty exists.
     */
    private void addExpertLevels() {
        add(new ClExpert0());
        add(new ClExpert1());
        add(new ClExpert2());
        add(new ClExpert3());
        add(new ClExpert4());
        add(new ClExpert5());
        add(new ClExpert6());
        add(new ClExpert7());
        add(new ClExpert8());
        add(new ClExpert9());
        add(new ClExpert10());
        add(new ClExpert11());
        add(new ClExpert12());
        add(new ClExpert13());
        add(new ClExpert14());
        add(new ClExpert15());
        add(new ClExpert16());
        add(new ClExpert17());
        add(new ClExpert18());
        add(new CLExpert19());
        add(new ClExpert20());
        add(new ClExpert21());
        add(new ClExpert22());
        add(new ClExpert23());
        add(new ClExpert24());
        add(new ClExpert25());
        add(new ClExpert26());
    }


    /**
     * Forty-one hard levels, ClHard0 to ClHard40. add keeps each one only when a section matching
     * its reported difficulty exists.
     */
    private void addHardLevels() {
        add(new ClHard0());
        add(new ClHard1());
        add(new ClHard2());
        add(new ClHard3());
        add(new ClHard4());
        add(new ClHard5());
        add(new ClHard6());
        add(new ClHard7());
        add(new ClHard8());
        add(new ClHard9());
        add(new ClHard10());
        add(new ClHard11());
        add(new ClHard12());
        add(new ClHard13());
        add(new ClHard14());
        add(new ClHard15());
        add(new ClHard16());
        add(new ClHard17());
        add(new ClHard18());
        add(new ClHard19());
        add(new ClHard20());
        add(new ClHard21());
        add(new ClHard22());
        add(new ClHard23());
        add(new ClHard24());
        add(new ClHard25());
        add(new ClHard26());
        add(new ClHard27());
        add(new ClHard28());
        add(new ClHard29());
        add(new ClHard30());
        add(new ClHard31());
        add(new ClHard32());
        add(new ClHard33());
        add(new ClHard34());
        add(new ClHard35());
        add(new ClHard36());
        add(new ClHard37());
        add(new ClHard38());
        add(new ClHard39());
        add(new ClHard40());
    }


    /**
     * Forty-one normal levels, ClNormal0 to ClNormal40. As with the other groups, add discards any
     * whose difficulty has no section.
     */
    private void addNormalLevels() {
        add(new ClNormal0());
        add(new ClNormal1());
        add(new ClNormal2());
        add(new ClNormal3());
        add(new ClNormal4());
        add(new ClNormal5());
        add(new ClNormal6());
        add(new ClNormal7());
        add(new ClNormal8());
        add(new ClNormal9());
        add(new ClNormal10());
        add(new ClNormal11());
        add(new ClNormal12());
        add(new ClNormal13());
        add(new ClNormal14());
        add(new ClNormal15());
        add(new ClNormal16());
        add(new ClNormal17());
        add(new ClNormal18());
        add(new ClNormal19());
        add(new ClNormal20());
        add(new ClNormal21());
        add(new ClNormal22());
        add(new ClNormal23());
        add(new ClNormal24());
        add(new ClNormal25());
        add(new ClNormal26());
        add(new ClNormal27());
        add(new ClNormal28());
        add(new ClNormal29());
        add(new ClNormal30());
        add(new ClNormal31());
        add(new ClNormal32());
        add(new ClNormal33());
        add(new ClNormal34());
        add(new ClNormal35());
        add(new ClNormal36());
        add(new ClNormal37());
        add(new ClNormal38());
        add(new ClNormal39());
        add(new ClNormal40());
    }


    /**
     * ClEasy0 through ClEasy32 (33 levels) are always added. ClEasy33 to ClEasy40 follow only when
     * trim is off, giving 41 in that case.
     */
    private void addEasyLevels() {
        add(new ClEasy0());
        add(new ClEasy1());
        add(new ClEasy2());
        add(new ClEasy3());
        add(new ClEasy4());
        add(new ClEasy5());
        add(new ClEasy6());
        add(new ClEasy7());
        add(new ClEasy8());
        add(new ClEasy9());
        add(new ClEasy10());
        add(new ClEasy11());
        add(new ClEasy12());
        add(new ClEasy13());
        add(new ClEasy14());
        add(new ClEasy15());
        add(new ClEasy16());
        add(new ClEasy17());
        add(new ClEasy18());
        add(new ClEasy19());
        add(new ClEasy20());
        add(new ClEasy21());
        add(new ClEasy22());
        add(new ClEasy23());
        add(new ClEasy24());
        add(new ClEasy25());
        add(new ClEasy26());
        add(new ClEasy27());
        add(new ClEasy28());
        add(new ClEasy29());
        add(new ClEasy30());
        add(new ClEasy31());
        add(new ClEasy32());

        // The setting is read once, while the registry is being built. With trim on, the easy
        // group ends after ClEasy32, the 33rd level, which matches the index 32 that getLastLevel
        // asks for in that mode. Changing the setting later does not alter this group until
        // initialize and getInstance rebuild everything.
        if (SettingsManager.getInstance().easyTrimEnabled) return;
        add(new ClEasy33());
        add(new ClEasy34());
        add(new ClEasy35());
        add(new ClEasy36());
        add(new ClEasy37());
        add(new ClEasy38());
        add(new ClEasy39());
        add(new ClEasy40());
    }


    /**
     * Forty-one tutorial levels, ClTut0 to ClTut40. This group is added first, and its section is
     * first in the list.
     */
    private void addTutorialLevels() {
        add(new ClTut0());
        add(new ClTut1());
        add(new ClTut2());
        add(new ClTut3());
        add(new ClTut4());
        add(new ClTut5());
        add(new ClTut6());
        add(new ClTut7());
        add(new ClTut8());
        add(new ClTut9());
        add(new ClTut10());
        add(new ClTut11());
        add(new ClTut12());
        add(new ClTut13());
        add(new ClTut14());
        add(new ClTut15());
        add(new ClTut16());
        add(new ClTut17());
        add(new ClTut18());
        add(new ClTut19());
        add(new ClTut20());
        add(new ClTut21());
        add(new ClTut22());
        add(new ClTut23());
        add(new ClTut24());
        add(new ClTut25());
        add(new ClTut26());
        add(new ClTut27());
        add(new ClTut28());
        add(new ClTut29());
        add(new ClTut30());
        add(new ClTut31());
        add(new ClTut32());
        add(new ClTut33());
        add(new ClTut34());
        add(new ClTut35());
        add(new ClTut36());
        add(new ClTut37());
        add(new ClTut38());
        add(new ClTut39());
        add(new ClTut40());
    }


    /**
     * Linear search comparing each user level's key with name using equals; returns the first
     * match. Returns null when no key matches, which includes a null name, because equals(null) is
     * false. Every call walks the list from the start.
     */
    public AbstractUserLevel getUserLevel(String name) {
        for (AbstractUserLevel userLevel : userLevels) {
            if (userLevel.getKey().equals(name)) return userLevel;
        }
        return null;
    }


    /**
     * Returns null when no section has that difficulty; with the sections created here, that is
     * any difficulty other than tutorial and easy.
     */
    public AbstractCampaignLevel getLevel(Difficulty difficulty, int index) {
        CamLevSection section = getSection(difficulty);
        // Without this guard, getLevel would be called on null.
        if (section == null) return null;
        // How an out-of-range index is handled is left to CamLevSection.getLevel.
        return section.getLevel(index);
    }


    /**
     * Finds the latest open level by scanning backwards: the last section first, and within each
     * section from its last level down. It returns the first level that is neither complete nor
     * locked. Example: all tutorial levels complete, easy 0 to 4 complete, easy 5 open, easy 6
     * onward locked; easy 40 down to 6 are skipped as locked and easy 5 is returned. If every
     * level is complete or locked, it falls back to the first level, which is then itself complete
     * or locked.
     */
    public AbstractCampaignLevel getHighestUnlockedLevel() {
        CamLevSection section;
        AbstractCampaignLevel level;
        // The outer loop runs from the last section down to index 0, so each later section is
        // checked in full before any earlier one.
        for (int i = sections.size() - 1; i >= 0; i--) {
            section = sections.get(i);
            for (int j = section.levels.size() - 1; j >= 0; j--) {
                level = section.levels.get(j);
                // Complete and locked levels are both skipped, so whenever an open, unfinished
                // level exists, one is returned.
                if (level.isComplete()) continue;
                if (level.isLocked()) continue;
                return level;
            }
        }
        return getFirstLevel();
    }


    /**
     * Uses the same test as getHighestUnlockedLevel but scans forward from the first section,
     * returning the earliest open, unfinished level. In the example above both methods return easy
     * 5, since it is the only open one; when several levels are open, they return different ones.
     */
    public AbstractCampaignLevel getLowestUnlockedLevel() {
        for (CamLevSection section : sections) {
            for (AbstractCampaignLevel level : section.levels) {
                if (level.isComplete()) continue;
                if (level.isLocked()) continue;
                return level;
            }
        }
        // Reached when every level is complete or locked, or when no section holds any level.
        // getFirstLevel returns null only if there are no sections at all.
        return getFirstLevel();
    }


    /**
     * Creates exactly two sections, tutorial first and easy second; this list order is the
     * campaign order used by navigation. Any other difficulty has no section, so add drops levels
     * of that difficulty.
     */
    private void createSections() {
        sections.add(new CamLevSection("tutorial", Difficulty.tutorial));
        sections.add(new CamLevSection("easy_title", Difficulty.easy));
    }


    /**
     * Routes one level. An AbstractUserLevel goes to userLevels and never into a section. Any
     * other level goes to the section matching its getDifficulty result, or is discarded without
     * error when none matches. Nothing checks for a level being added twice.
     */
    private void add(AbstractCampaignLevel level) {
        if (level instanceof AbstractUserLevel) {
            userLevels.add((AbstractUserLevel) level);
            return;
        }
        CamLevSection section = getSection(level.getDifficulty());
        // A level whose difficulty has no section is dropped here rather than raising an error.
        if (section == null) return;
        section.add(level);
    }


    /**
     * Returns the first section whose difficulty is the same reference, compared with ==. With one
     * section per difficulty, as created, the first match is the only match. Returns null when
     * none matches.
     */
    private CamLevSection getSection(Difficulty difficulty) {
        for (CamLevSection section : sections) {
            if (section.difficulty == difficulty) return section;
        }
        return null;
    }


    /**
     * Returns the section after the given one, or null for the last. A section not in the list
     * gives indexOf -1; with two sections, -1 is not at least 1, so the first section is returned.
     */
    public CamLevSection getNextSection(CamLevSection section) {
        int index = sections.indexOf(section);
        // For the last section, index equals size minus 1 and null is returned. For an empty list,
        // indexOf gives -1 and size minus 1 is also -1, so the result is null as well.
        if (index >= sections.size() - 1) return null;
        return sections.get(index + 1);
    }


    /**
     * Returns the section before the given one, or null for the first. A section not in the list
     * also gives null, since indexOf yields -1, which passes the <= 0 test.
     */
    public CamLevSection getPreviousSection(CamLevSection section) {
        int index = sections.indexOf(section);
        if (index <= 0) return null;
        return sections.get(index - 1);
    }


    /**
     * First asks the level's own section for the following level. Only when that gives null does
     * it move to the section returned by CamLevSection.getNextSection and take that section's
     * first level. Example: if the tutorial section has nothing after current, the result is the
     * first level of whichever section follows it. A level whose difficulty has no section gives
     * null.
     */
    public AbstractCampaignLevel getNext(AbstractCampaignLevel current) {
        CamLevSection section = getSection(current.getDifficulty());
        // Guards user levels and any level of a difficulty without a section; both yield null.
        if (section == null) return null;
        AbstractCampaignLevel next = section.getNext(current);
        if (next != null) return next;
        section = section.getNextSection();
        // A null next section ends the walk with no next level.
        if (section == null) return null;
        return section.getFirstLevel();
    }


    /**
     * Mirrors getNext: returns the previous level in the same section, otherwise the last level of
     * the section before it, otherwise null.
     */
    public AbstractCampaignLevel getPrevious(AbstractCampaignLevel current) {
        CamLevSection section = getSection(current.getDifficulty());
        if (section == null) return null;
        AbstractCampaignLevel next = section.getPrevious(current);
        if (next != null) return next;
        section = section.getPreviousSection();
        // A null previous section ends the walk with no previous level.
        if (section == null) return null;
        return section.getLastLevel();
    }


    /**
     * Counts levels in all sections that isLevelUnique accepts, so instances of the five Empty
     * level classes are left out, whereas getNumberOfLevelsInCampaign counts them. User levels are
     * never counted, because add keeps them out of sections.
     */
    public int getNumberOfUniqueLevels() {
        int n = 0;
        for (CamLevSection section : sections) {
            for (AbstractCampaignLevel level : section.levels) {
                if (!isLevelUnique(level)) continue;
                n++;
            }
        }
        return n;
    }


    /**
     * Rejects an instance of any of the five Empty level classes; instanceof also matches their
     * subclasses. Every other level is counted as unique.
     */
    private boolean isLevelUnique(AbstractCampaignLevel level) {
        if (level instanceof EmptyTutorialLevel) return false;
        if (level instanceof EmptyEasyLevel) return false;
        if (level instanceof EmptyNormalLevel) return false;
        if (level instanceof EmptyHardLevel) return false;
        if (level instanceof EmptyExpertLevel) return false;
        return true;
    }


    /**
     * Sum of the section sizes, Empty levels included and user levels excluded. Example: if only
     * the tutorial and easy groups land in sections, trim on gives 41 plus 33 = 74, and trim off
     * gives 41 plus 41 = 82.
     */
    public int getNumberOfLevelsInCampaign() {
        int n = 0;
        for (CamLevSection section : sections) {
            n += section.levels.size();
        }
        return n;
    }


    /**
     * Identity test with ==, so only the exact objects built by this registry match. A level from
     * an earlier registry replaced after initialize gives false, and so does any user level.
     */
    public boolean isLevelInCampaign(AbstractCampaignLevel testLevel) {
        for (CamLevSection section : sections) {
            for (AbstractCampaignLevel level : section.levels) {
                if (testLevel == level) return true;
            }
        }
        return false;
    }


    /**
     * Returns null when there are no sections. With trim on, it returns index 32 of the last
     * section; that is ClEasy32 when the easy section is last and holds the 33 levels added before
     * the trim return. With trim off, it returns that section's own last level. The setting is
     * read at call time, so it can disagree with how the easy group was built.
     */
    public AbstractCampaignLevel getLastLevel() {
        if (sections.size() == 0) return null;
        CamLevSection section = sections.get(sections.size() - 1);
        if (SettingsManager.getInstance().easyTrimEnabled) {
            return section.getLevel(32); // last level in this trim
        } else {
            return section.getLastLevel();
        }
    }


    /**
     * First level of the first section (the tutorial section, as created), or null when there are
     * no sections. Also the fallback for both unlocked-level searches.
     */
    public AbstractCampaignLevel getFirstLevel() {
        if (sections.size() == 0) return null;
        return sections.get(0).getFirstLevel();
    }


    /**
     * Size of userLevels: the number of the 62 objects created in createUserLevels that add routed
     * into this list.
     */
    public int getUserLevelsQuantity() {
        return userLevels.size();
    }

}
