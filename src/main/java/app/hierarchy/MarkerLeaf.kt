/*
 * Memberless marker extending MarkerRoot; MarkerBranch builds on it.
 */
package app.hierarchy

interface MarkerLeaf : MarkerRoot
