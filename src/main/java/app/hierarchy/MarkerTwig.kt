/*
 * Empty marker extending MarkerBranch, so also a MarkerLeaf and MarkerRoot.
 */
package app.hierarchy

interface MarkerTwig : MarkerBranch
