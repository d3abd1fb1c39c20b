/*
 * One constant flag; as set here, the build is not pro.
 */
package yio.tro.bleentoro;

public class PaidStatus {

    public static final boolean PRO_VERSION = false;

}
