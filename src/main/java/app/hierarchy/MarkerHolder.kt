/*
 * Empty marker below MarkerBranch, inheriting MarkerLeaf and MarkerRoot too.
 */
package app.hierarchy

interface MarkerHolder : MarkerBranch {

}
