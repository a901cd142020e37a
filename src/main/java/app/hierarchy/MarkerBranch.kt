/*
 * Marker interface with no members, extending MarkerLeaf and so MarkerRoot.
 */
package app.hierarchy

interface MarkerBranch : MarkerLeaf
