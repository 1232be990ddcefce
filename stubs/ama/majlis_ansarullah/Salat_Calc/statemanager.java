// Stand-in for B4A's StateManager library module: the modules only name its type.
package ama.majlis_ansarullah.Salat_Calc;

public class statemanager {
}
