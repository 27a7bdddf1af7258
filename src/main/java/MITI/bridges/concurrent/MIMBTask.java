package MITI.bridges.concurrent;

/** A task that runs a bridge for a batch of objects; isSuccessful tells whether the run succeeded. */
public abstract class MIMBTask extends Task
{
}
